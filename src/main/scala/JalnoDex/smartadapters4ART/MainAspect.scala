/*
 * Turns an ART aspect model into one Drools rule named "Aspect" and saves it as a text file. main
 * picks the output path and calls process. process loads the model and builds the rule in the
 * context buffer: global maps, a when-part from the pointcut, and a then-part from advice,
 * strategies and adaptations. Generated names pass between steps through the context cache, so the
 * order of the generation calls matters.
 */
package JalnoDex.smartadapters4ART
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.ObjectAspect
import kermeta.persistence.EMFResource
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.JavaConversions._
import kermeta.io.stdio._
import kermeta.standard.PrimitiveConversion._
import smartadapters4ART.Aspect
trait MainAspect extends ObjectAspect with Main {
/**
  * Builds the Drools rule for the aspect model at smarturl and writes it to drl.
  */
def process  ( smarturl : String ,  drl : String )= {
		var ctx = JalnoDex.art_relaxed.RichFactory.createContext();
		ctx.Scalares_=(kermeta.utils.RichFactory.createStringBuffer()); 
		ctx.Scalacache_=(kermeta.utils.RichFactory.createHashtable());
		var rep = kermeta.persistence.RichFactory.createEMFRepository();
		// The model path is paired with the ART aspect framework metamodel URI, and the resource's
		// root object is then read as the Aspect.
		var res = try{rep.createResource(smarturl,"platform:/plugin/org.kermeta.art.model/model/aom/art_AOM_Framework.ecore").asInstanceOf[EMFResource]}catch{case e:ClassCastException => null};
		res.load();
		var asp = try{(res.one.asInstanceOf[Aspect])}catch{case e:ClassCastException => null};
			
		ctx.Scalares.append("global java.util.Map uniqueobjects;\n");
		ctx.Scalares.append("global java.util.Map perRole;\n");
		ctx.Scalares.append("global java.util.Map perElem;\n");
		ctx.Scalares.append("rule \"Aspect\"\n");
		ctx.Scalares.append("when\n");
		// Every pointcut element runs pass 1 before any element runs pass 2, and both passes write
		// into the when-part.
		asp.Scalapointcut.Scalacontent.each{ o1 => o1.pointcut2droolsPass1(ctx)};
		ctx.Scalares.append("\n");
		asp.Scalapointcut.Scalacontent.each{ o2 => o2.pointcut2droolsPass2(ctx)};
		ctx.Scalares.append("\nthen\n\n");
		// The then-part is written in this order: advice declarations, instantiation strategies,
		// per-join-point strategies, then pass2set.
		asp.Scalaadvice.Scalacontent.each{ o3 => o3.generateDeclare(ctx)};
		ctx.Scalares.append("\n");
		// Scoped strategies, such as per-element and per-role, store each pointcut element's
		// generated name in ctx.Scalacache.
		asp.Scalastrategies.each{s => s.generate(ctx)};
		ctx.Scalares.append("\n");
		asp.Scalaadvice.Scalacontent.each{ o4 => o4.generatePerJoinPointStrategy(ctx)};
		ctx.Scalares.append("\n");
		asp.Scalaadvice.Scalacontent.each{ o5 => o5.pass2set(ctx)};
		ctx.Scalares.append("\n");
		var ctxadaptation = JalnoDex.smartadapters4ART.adaptations.RichFactory.createContext();
			ctxadaptation.Scalares_=(kermeta.utils.RichFactory.createStringBuffer());
			ctxadaptation.Scalacache_=(kermeta.utils.RichFactory.createHashtable());
			// The adaptations get their own context and buffer. Copying the cache here lets
			// toDrools reuse the names assigned so far, but entries it adds later do not reach
			// ctx.
			ctx.Scalacache.keySet.each{ key => ctxadaptation.Scalacache.put(key,ctx.Scalacache.get(key))};
			asp.Scalaadapt.each{a => a.toDrools(ctxadaptation)};
			// The adaptation text goes in just before the closing end keyword.
			ctx.Scalares.append(ctxadaptation.Scalares+"");
			ctx.Scalares.append("end")
			writeln(ctx.Scalares+"");
			var f = kermeta.io.RichFactory.createFileIO();
			writeln("saving to ".plus(drl));
			 f.writeTextFile(drl,ctx.Scalares+"");
			writeln(ctx.Scalares+"");
	}
def main  ( file : String ) : Unit = {
/**
 * replace substitutes every occurrence, so "m.smART" gives "m.drl". A path with neither extension
 * gets ".drl" appended, so the model file is never overwritten.
 */
var drlurl = file.replace(".smART",".drl").replace(".xmi",".drl");
if (drlurl == file) drlurl = file.plus(".drl")
process(file,drlurl)
}
/**
 * Returns null when no metaclass is registered under that name; otherwise returns a new Class
 * wrapping it.
 */
override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
	var cd = kermeta.utils.ReflexivityLoader.getMetaClass("smartadapters4ART.Main")
	if (cd == null) {
		return null
	}
	var cl= JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
	cl.setTypeDefinition(cd)
	return cl
}
   
}

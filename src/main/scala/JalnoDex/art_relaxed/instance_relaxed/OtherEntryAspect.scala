/*
 * Emits generated text for an OtherEntry model element by appending fragments to the shared buffer
 * ctx.Scalares. pointcut2droolsPass1 writes a declaration pattern and caches "$" plus the
 * element's generated name in ctx.Scalacache, and pointcut2droolsPass2 reads that name back to
 * bind a second pattern to the declaration. generateDeclare and generatePerJoinPointStrategy cache
 * the bare name instead. generateGlobalStrategy, generatePerRoleStrategy,
 * generatePerElementStrategy and pass2set only read the cache, so a method that stores the name
 * must run for this element before any of them.
 */
package JalnoDex.art_relaxed.instance_relaxed
import art_relaxed.instance_relaxed.OtherEntry;
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import scala.ScalaObject
import JalnoDex.art_relaxed.Context
import ScalaImplicit.generated.ImplicitConversion._

trait OtherEntryAspect extends JalnoDex.art_relaxed.instance_relaxed.EntryAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with ScalaObject with OtherEntry{
	def Scalakey : java.lang.String = this.getKey()
	def Scalakey_=(value : java.lang.String) : scala.Unit = this.setKey(value)
	override def pointcut2droolsPass1(ctx : Context) : scala.Unit = {
		// Counts the attributes already written so that a comma goes before each later one; with
		// key and value both set the line reads "$nDecl: art.instance.OtherEntry(key…, value…)".
		var i : java.lang.Integer = 0;
		val varName : String = ctx.getGenerateName(this);
		// The "$" prefix is kept in the cache, so pass 2 emits "$n: …" and "this == $nDecl" from
		// this one entry.
		ctx.Scalacache.put(this, ("$".plus(varName)));
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.instance.OtherEntry("));
		// A void key writes nothing, and if the value is void too the pattern is an empty
		// "OtherEntry()".
		if((kermeta.standard.RichFactory.isVoid(this.Scalakey)).not()) {
			if(i.isGreater(0)) {
				ctx.Scalares.append(", ");
			}
			ctx.Scalares.append("key".replace("~","").plus((ctx.convert(this.Scalakey+""))));
			i = i.plus(1);
		}
		if((kermeta.standard.RichFactory.isVoid(this.Scalavalue)).not()) {
			if(i.isGreater(0)) {
				ctx.Scalares.append(", ");
			}
			// Stripping "~" turns "~value" into "value", the same form as the key label above.
			ctx.Scalares.append("~value".replace("~","").plus((ctx.convert(this.Scalavalue+""))));
			i = i.plus(1);
		}
		ctx.Scalares.append(")\n");
	}
	override def pass2set(ctx : Context) : scala.Unit = {
		if((kermeta.standard.RichFactory.isVoid(this.Scalakey)).not()) {
			// The raw key goes in quotes without ctx.convert, so key k gives n.setKey("k");. The
			// name is whatever the last put stored: "$n" after pass 1, or bare "n" after
			// generateDeclare or generatePerJoinPointStrategy.
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".set").plus("Key").plus(("(\"")).plus(this.Scalakey+"").plus(("\");\n")));
		}
		if((kermeta.standard.RichFactory.isVoid(this.Scalavalue)).not()) {
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".set").plus("Value").plus(("(\"")).plus(this.Scalavalue+"").plus(("\");\n")));
		}
	}
	override def generatePerJoinPointStrategy(ctx : Context) : scala.Unit = {
		var na : String = ctx.getGenerateName(this);
		ctx.Scalacache.put(this, na);
		// The emitted code creates the instance only while the variable is still null, so running
		// it again reuses the existing object.
		ctx.Scalares.append(("if (").plus(na).plus(" == null)\n"));
		ctx.Scalares.append(("\t").plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createOtherEntry();\n"));
	}
	override def generateDeclare(ctx : Context) : scala.Unit = {
		var na : String = ctx.getGenerateName(this);
		ctx.Scalacache.put(this, na);
		// Declares the variable as null; the strategy methods' emitted code assigns it later.
		ctx.Scalares.append("art.instance.OtherEntry".plus(" ").plus(na).plus(" = null;\n"));
	}
	override def generateGlobalStrategy(ctx : Context) : scala.Unit = {
		// Reads the name cached earlier by generateDeclare or generatePerJoinPointStrategy.
		var na : String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String];
		// The emitted code keys uniqueobjects by the variable's name, so every run of it shares
		// one instance per name.
		ctx.Scalares.append(na.plus(" = (art.instance.OtherEntry) uniqueobjects.get(\"").plus(na).plus(("\");\n")));
		ctx.Scalares.append(("if (").plus(" ").plus(na).plus(" ").plus(("== null){\n")));
		ctx.Scalares.append(("\t").plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createOtherEntry();\n"));
		ctx.Scalares.append(("\tuniqueobjects.put(\"").plus(na).plus(("\",")).plus(na).plus((");\n")));
		ctx.Scalares.append("}\n");
	}
	override def pointcut2droolsPass2(ctx : Context) : scala.Unit = {
		var varName : String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String];
		ctx.Scalares.append(varName.plus(": art.instance.OtherEntry("));
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"));
		ctx.Scalares.append(")\n");
	}
	override def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[java.lang.String]) : scala.Unit = {
		// The scope key maps each base ID string to the variable of that name. For baseIDs [a, b]
		// it emits scope_n.put("a", a); scope_n.put("b", b);, so equal bindings find the same
		// per-role map.
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this));
		ctx.Scalares.append(("java.util.Map<String, Object> ").plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"));
		baseIDs.each{(id : java.lang.String) =>
					ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus(("\", ")).plus(id).plus((");\n")));
		};
		ctx.Scalares.append(("if (perRole.get(").plus(scopeName).plus((") == null){\n")));
		ctx.Scalares.append(("\tperRole.put(").plus(scopeName).plus((", new java.util.HashMap<String, Object>());\n")));
		ctx.Scalares.append("}\n");
		var na : String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String];
		ctx.Scalares.append(na.plus(" = (art.instance.OtherEntry) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus(("\");\n")));
		ctx.Scalares.append(("if (").plus(" ").plus(na).plus(" ").plus(("== null){\n")));
		ctx.Scalares.append(("\t").plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createOtherEntry();\n"));
		ctx.Scalares.append(("\t((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus((")).put(\"")).plus(na).plus(("\",")).plus(na).plus((");\n")));
		ctx.Scalares.append("}\n");
	}
	override def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[java.lang.String]) : scala.Unit = {
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this));
		// Unlike the per-role key, this scope is a set of the base variables' values alone, with
		// no names.
		ctx.Scalares.append(("java.util.Set<Object> ").plus(scopeName).plus((" = new java.util.HashSet<Object>();\n"))) ;
		baseIDs.each{(id : java.lang.String) =>
					ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus((");\n")));
		};
		ctx.Scalares.append(("if (perElem.get(").plus(scopeName).plus((") == null){\n")));
		ctx.Scalares.append(("\tperElem.put(").plus(scopeName).plus((", new java.util.HashMap<String, Object>());\n")));
		ctx.Scalares.append("}\n");
		var na : String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String];
		ctx.Scalares.append(na.plus(" = (art.instance.OtherEntry) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus(("\");\n")));
		ctx.Scalares.append(("if (").plus(" ").plus(na).plus(" ").plus(("== null){\n")));
		ctx.Scalares.append(("\t").plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createOtherEntry();\n"));
		ctx.Scalares.append(("\t((java.util.Map<String, Object>)perElem.get(").plus(scopeName).plus((")).put(\"")).plus(na).plus(("\",")).plus(na).plus((");\n")));
		ctx.Scalares.append("}\n");
	}
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		// Returns null when the reflective loader has no definition for this type; otherwise it
		// wraps the definition in a new Class.
		var cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.OtherEntry");
		if (cd == null) return null;
		var cl : fr.irisa.triskell.kermeta.language.structure.Class = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass;
		cl.setTypeDefinition(cd);
		return cl;
	}
}

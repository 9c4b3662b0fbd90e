/*
 * Writes generated Java and Drools rule text for a PrimitiveInstance into ctx.Scalares, and uses
 * ctx.Scalacache to map each model object to the variable name used in that text. Three methods
 * register self's name in the cache: pointcut2droolsPass1, generatePerJoinPointStrategy and
 * generateDeclare. The others read names back with a String cast, so a registering method must
 * already have run for self and for every referenced type, superComponent, attribute, binding,
 * implem and group. Five methods recurse into attributes, then bindings, then implem, so each
 * child's text comes after its parent's. getMetaClass wraps a reflective class lookup.
 */
package JalnoDex.art_relaxed.instance_relaxed
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.RichFactory._
import JalnoDex.art_relaxed._



/* Aspect class for art::instance::PrimitiveInstance */
trait PrimitiveInstanceAspect extends  ComponentInstanceAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.instance_relaxed.PrimitiveInstance{
	// Every method refers to the instance through this self alias rather than this.
	self =>
	
	//Aspect method for art::instance::PrimitiveInstance#pointcut2droolsPass1
	//Pass 1 for primitive instance
	  override def pointcut2droolsPass1(ctx : Context) : Unit = {

	
/* Comment :   //We print every non relationnal attributes */
		var i : Integer = 0
		// Pass 1 caches the name with a "$" prefix, and pass 2 reads it back and appends "Decl".
		// For example, a generated name "p1" caches "$p1", starts the pattern "$p1Decl:
		// art.instance.PrimitiveInstance(", and pass 2 later writes "$p1:
		// art.instance.PrimitiveInstance(this == $p1Decl". The other registering methods store the
		// bare name and overwrite this entry, so the prefix survives only if this pass ran last.
		val varName = ctx.getGenerateName(self);
		{richAspect(ctx).Scalacache.put(self, ("$".plus(varName)))} 
		{richAspect(ctx).Scalares.append(("$".plus(varName).plus("Decl: ").plus("art.instance.PrimitiveInstance(")))}
		// i counts the constraints already written, so a ", " goes before every constraint except
		// the first. The state constraint is "state" followed by whatever ctx.convert returns for
		// the value's string form. Removing "~" leaves "state" unchanged.
		if ({(isVoid(self.Scalastate))}.not)
	        {if ({{(toInt(i)).isGreater(0)}}){
	        {richAspect(ctx).Scalares.append((", "))}
	      } else {

	      };{richAspect(ctx).Scalares.append(("state".replace("~", "").plus(ctx.convert(self.Scalastate+""))))};{i = (toInt(i)).plus(1).asInstanceOf[Integer]}} else {

	      };
		// With both state and name set, i reaches 2 and the text reads "state…, name…". With only
		// name set, no leading comma is written.
		if ({(isVoid(self.Scalaname)).not()})
			{if ({{(toInt(i)).isGreater(0)}}){
				{richAspect(ctx).Scalares.append((", "))}
			} else {

			};{richAspect(ctx).Scalares.append(("name".replace("~", "").plus(ctx.convert(self.Scalaname+""))))};{i = (toInt(i)).plus(1).asInstanceOf[Integer]}} else {

			};
		{richAspect(ctx).Scalares.append((")\n"))}
		// Children are visited only after the closing ")\n", so each child's pattern begins on its
		// own line rather than inside this one.
		if ({{(self.Scalaattribute.size).isGreater(0)}})
			{(self.Scalaattribute).each{c : art_relaxed.instance_relaxed.AttributeInstance => 
			{
				richAspect(c).pointcut2droolsPass1(ctx) //Recursiv call
			}
		}} else {

		};
		if ({{(self.Scalabinding.size).isGreater(0)}})
			{(self.Scalabinding).each{c : art_relaxed.instance_relaxed.TransmissionBinding => 
			{
				richAspect(c).pointcut2droolsPass1(ctx) //Recursiv call
			}
		}} else {

		};
		// The implementation is visited last, after every attribute and binding.
		if ({(isVoid(self.Scalaimplem)).not()})
			{richAspect(self.Scalaimplem).pointcut2droolsPass1(ctx)} else {

			}
	}
	
	//Aspect method for art::instance::PrimitiveInstance#generatePerJoinPointStrategy
	/* Comment :   //generatePerJoinPointStrategy */
	  override def generatePerJoinPointStrategy(ctx : Context) : Unit = {

		// Emits lazy creation: the object is created only when its variable is still null. The
		// name is cached without a "$" prefix for the later passes that read it.
		val na = ctx.getGenerateName(self);
		{richAspect(ctx).Scalacache.put(self, na)}
		{richAspect(ctx).Scalares.append(("if (".plus(na).plus(" == null)\n")))}
		{richAspect(ctx).Scalares.append(("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();\n")))}
		// The recursion order matches pass 1, so the children's creation code follows this
		// instance's.
		if ({{(self.Scalaattribute.size).isGreater(0)}})
		{(self.Scalaattribute).each{c : art_relaxed.instance_relaxed.AttributeInstance => 
			{
				richAspect(c).generatePerJoinPointStrategy(ctx) //Recursiv call
			}
		}} else {

		};
		if ({{(self.Scalabinding.size).isGreater(0)}})
			{(self.Scalabinding).each{c : art_relaxed.instance_relaxed.TransmissionBinding => 
			{
				richAspect(c).generatePerJoinPointStrategy(ctx) //Recursiv call
			}
		}} else {

		};
		if ({(isVoid(self.Scalaimplem)).not()})
			{richAspect(self.Scalaimplem).generatePerJoinPointStrategy(ctx)} else {

			}
	}
	
	//Aspect method for art::instance::PrimitiveInstance#pass2set
	//Prints the setters of this instance, then recurses into its attributes, bindings and implementation
	  override def pass2set(ctx : Context) : Unit = {

	
		// Each setter names self by its cached variable, e.g. cached "p1" with state ON gives
		// p1.setState("ON");. State and name go between quotes exactly as their string forms read.
		if ({(isVoid(self.Scalastate)).not})
			{{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".set").plus("State").plus("(\"").plus(self.Scalastate+"").plus("\");\n")))}} else {

			};
		if ({(isVoid(self.Scalaname)).not()})
			{{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".set").plus("Name").plus("(\"").plus(self.Scalaname+"").plus("\");\n")))}} else {

			};
		// type and superComponent are written unquoted as references to other generated variables,
		// so those elements must already have cache entries.
		if ({(isVoid(self.Scalatype)).not()})
			{{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".set").plus("Type").plus("(").plus(richAspect(ctx).Scalacache.get(self.Scalatype).asInstanceOf[java.lang.String]).plus(");\n")))}} else {

			};
		if ({(isVoid(self.ScalasuperComponent)).not()})
			{{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".set").plus("SuperComponent").plus("(").plus(richAspect(ctx).Scalacache.get(self.ScalasuperComponent).asInstanceOf[java.lang.String]).plus(");\n")))}} else {

			};
		//Use the cache to get the variable name of attribute/binding/implem
		(self.Scalaattribute).each{c : art_relaxed.instance_relaxed.AttributeInstance => 
			{
				{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".get").plus("Attribute").plus("().add(").plus(richAspect(ctx).Scalacache.get(c).asInstanceOf[java.lang.String]).plus(");\n")))}
			}
		};
		(self.Scalabinding).each{c : art_relaxed.instance_relaxed.TransmissionBinding => 
			{
				{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".get").plus("Binding").plus("().add(").plus(richAspect(ctx).Scalacache.get(c).asInstanceOf[java.lang.String]).plus(");\n")))}
			}
		};
		// setImplem is written after all the attribute and binding adds, and the group adds follow
		// it. Groups are only referenced, never recursed into.
		if ({(isVoid(self.Scalaimplem)).not()})
			{{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".set").plus("Implem").plus("(").plus(richAspect(ctx).Scalacache.get(self.Scalaimplem).asInstanceOf[java.lang.String]).plus(");\n")))}} else {

			};
		(self.Scalagroups).each{c : art_relaxed.group_relaxed.InstanceGroup => 
			{
				{richAspect(ctx).Scalares.append((richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String].plus(".get").plus("Groups").plus("().add(").plus(richAspect(ctx).Scalacache.get(c).asInstanceOf[java.lang.String]).plus(");\n")))}
			}
		};
		// The children's own setter blocks follow all of this instance's statements.
		if ({{(self.Scalaattribute.size).isGreater(0)}})
		{(self.Scalaattribute).each{c : art_relaxed.instance_relaxed.AttributeInstance => 
			{
				richAspect(c).pass2set(ctx) //Recursiv call
			}
		}} else {

		};
		if ({{(self.Scalabinding.size).isGreater(0)}})
		{(self.Scalabinding).each{c : art_relaxed.instance_relaxed.TransmissionBinding => 
			{
				richAspect(c).pass2set(ctx) //Recursiv call
			}
		}} else {

		};
		if ({(isVoid(self.Scalaimplem)).not()})
			{richAspect(self.Scalaimplem).pass2set(ctx)} else {

			}
	}
	
	//Aspect method for art::instance::PrimitiveInstance#generateGlobalStrategy
	/* Comment :   //global strategy */
	  override def generateGlobalStrategy(ctx : Context) : Unit = {

	
	  // Reads the already-cached name. The emitted code fetches the object from a uniqueobjects
	  // map keyed by that name, then creates and stores it when absent, so running the code again
	  // reuses one object per name. For example, "p1" becomes p1 =
	  // (art.instance.PrimitiveInstance) uniqueobjects.get("p1");.
	  val na = richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String];
		{richAspect(ctx).Scalares.append((na.plus(" = (art.instance.PrimitiveInstance) uniqueobjects.get(\"").plus(na).plus("\");\n")))}
	    {richAspect(ctx).Scalares.append(("if (".plus(" ").plus(na).plus(" ").plus("== null){\n")))}
	    {richAspect(ctx).Scalares.append(("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();\n")))}
	    {richAspect(ctx).Scalares.append(("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n")))}
		{richAspect(ctx).Scalares.append(("}\n"))}
	}
	
	//Aspect method for art::instance::PrimitiveInstance#generateDeclare
	  override def generateDeclare(ctx : Context) : Unit = {

	
		// Emits one declaration initialised to null, e.g. "art.instance.PrimitiveInstance p1 =
		// null;". The bare name is cached before recursing, so the children can be declared after
		// it.
		val na = ctx.getGenerateName(self);
		{richAspect(ctx).Scalacache.put(self, na)}
		{richAspect(ctx).Scalares.append(("art.instance.PrimitiveInstance".plus(" ").plus(na).plus(" = null;\n")))}
		if ({{(self.Scalaattribute.size).isGreater(0)}})
		{(self.Scalaattribute).each{c : art_relaxed.instance_relaxed.AttributeInstance => 
			{
				richAspect(c).generateDeclare(ctx) //Recursiv call
			}
		}} else {

		};
		if ({{(self.Scalabinding.size).isGreater(0)}})
		{(self.Scalabinding).each{c : art_relaxed.instance_relaxed.TransmissionBinding => 
			{
				richAspect(c).generateDeclare(ctx) //Recursiv call
			}
		}} else {

		};
		if ({(isVoid(self.Scalaimplem)).not()})
			{richAspect(self.Scalaimplem).generateDeclare(ctx)} else {

			}
	}
	
	//Aspect method for art::instance::PrimitiveInstance#pointcut2droolsPass2
	/* Comment :   //pass2 : creation des regles */
	  override def pointcut2droolsPass2(ctx : Context) : Unit = {

	
		// Unlike pass 1, no counter is needed here: "this == …Decl" is always the first
		// constraint, so every later constraint is simply preceded by ", ".
		val varName = richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String];
		{richAspect(ctx).Scalares.append((varName.plus(": art.instance.PrimitiveInstance(")))}
		{richAspect(ctx).Scalares.append(("this == ".plus(varName).plus("Decl")))}
		if ({(isVoid(self.Scalatype)).not()})
		{
			{richAspect(ctx).Scalares.append((", "))}
			{richAspect(ctx).Scalares.append(("type".replace("~", "").plus(" == ").plus(richAspect(ctx).Scalacache.get(self.Scalatype).asInstanceOf[java.lang.String]).plus("Decl")))}
		}
			else {

			};
		// Single references use ==. Each compares against the referenced element's cached name
		// plus "Decl", the binding that pass 1 wrote for that element.
		if ({(isVoid(self.ScalasuperComponent)).not()})
		{
			{richAspect(ctx).Scalares.append((", "))}
			{richAspect(ctx).Scalares.append(("superComponent".replace("~", "").plus(" == ").plus(richAspect(ctx).Scalacache.get(self.ScalasuperComponent).asInstanceOf[java.lang.String]).plus("Decl")))}
		}
			else {

			};
		// Removing "~" turns "~attribute" into "attribute". Collection features use contains, one
		// constraint per element, so two attributes give two contains clauses.
		if ({{(self.Scalaattribute.size).isGreater(0)}})
			{(self.Scalaattribute).each{c : art_relaxed.instance_relaxed.AttributeInstance => 
			{
				{richAspect(ctx).Scalares.append((", "))}
				{richAspect(ctx).Scalares.append(("~attribute".replace("~", "").plus(" contains ").plus(richAspect(ctx).Scalacache.get(c).asInstanceOf[java.lang.String]).plus("Decl")))}
			}
		}} else {

		};
	    if ({{(self.Scalabinding.size).isGreater(0)}})
	      {(self.Scalabinding).each{c : art_relaxed.instance_relaxed.TransmissionBinding => 
	      {
	        {richAspect(ctx).Scalares.append((", "))}
	        {richAspect(ctx).Scalares.append(("binding".replace("~", "").plus(" contains ").plus(richAspect(ctx).Scalacache.get(c).asInstanceOf[java.lang.String]).plus("Decl")))}
	      }
	    }} else {

	    };
		if ({(isVoid(self.Scalaimplem)).not()})
		{
			{richAspect(ctx).Scalares.append((", "))}
			{richAspect(ctx).Scalares.append(("implem".replace("~", "").plus(" == ").plus(richAspect(ctx).Scalacache.get(self.Scalaimplem).asInstanceOf[java.lang.String]).plus("Decl")))}
		}
			else {

			};
		// Groups appear only as constraints here and are not visited recursively in this pass.
		if ({{(self.Scalagroups.size).isGreater(0)}})
			{(self.Scalagroups).each{c : art_relaxed.group_relaxed.InstanceGroup => 
			{
				{richAspect(ctx).Scalares.append((", "))}
				{richAspect(ctx).Scalares.append(("groups".replace("~", "").plus(" contains ").plus(richAspect(ctx).Scalacache.get(c).asInstanceOf[java.lang.String]).plus("Decl")))}
			}
		}} else {

		};
		{richAspect(ctx).Scalares.append(((")\n")))}
	    // As in pass 1, the children's patterns are written after this pattern is closed.
	    if ({{(self.Scalaattribute.size).isGreater(0)}})
	    {(self.Scalaattribute).each{c : art_relaxed.instance_relaxed.AttributeInstance => 
	      {
	        richAspect(c).pointcut2droolsPass2(ctx) //Recursiv call
	      }
	    }} else {
	      
	    };
	    if ({{(self.Scalabinding.size).isGreater(0)}})
	    {(self.Scalabinding).each{c : art_relaxed.instance_relaxed.TransmissionBinding => 
	      {
	        richAspect(c).pointcut2droolsPass2(ctx) //Recursiv call
	      }
	    }} else {
	      
	    };
	    if ({(isVoid(self.Scalaimplem)).not()})
	      {richAspect(self.Scalaimplem).pointcut2droolsPass2(ctx)} else {
	      
	    }
	}
	
	//Aspect method for art::instance::PrimitiveInstance#generatePerElementStrategy
	/* Comment :   //generatePerElementStrategy */
	  override def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[java.lang.String]) : Unit = {

	
		// The scope variable name comes from a fresh ctx.getGenerateName call, while the instance
		// name na is read from the cache. Each base id is written unquoted as a Java expression,
		// e.g. baseIDs [a, b] with scope_p1 gives scope_p1.add(a); scope_p1.add(b);. With an empty
		// list the scope set is empty.
		var scopeName = ("scope_".plus(ctx.getGenerateName(self)));
		//We create de base scope
		{richAspect(ctx).Scalares.append(("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n")))}
		(baseIDs).each{id : java.lang.String => 
			{
				{richAspect(ctx).Scalares.append((scopeName.plus(".add(").plus(id).plus(");\n")))}
			}
		};
		{richAspect(ctx).Scalares.append(("if (perElem.get(".plus(scopeName).plus(") == null){\n")))}
		{richAspect(ctx).Scalares.append(("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n")))}
		{richAspect(ctx).Scalares.append(("}\n"))}
		// The emitted code uses the scope set as the key into perElem and the quoted variable name
		// as the key into the inner map. An object is therefore created once per distinct set of
		// base elements and then reused.
		val na = richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String];
		{richAspect(ctx).Scalares.append((na.plus(" = (art.instance.PrimitiveInstance) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n")))}
		{richAspect(ctx).Scalares.append(("if (".plus(" ").plus(na).plus(" ").plus("== null){\n")))}
		{richAspect(ctx).Scalares.append(("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();\n")))}
		{richAspect(ctx).Scalares.append(("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n")))}
		{richAspect(ctx).Scalares.append(("}\n"))}
	}
	
	//Aspect method for art::instance::PrimitiveInstance#generatePerRoleStrategy
	/* Comment :   //generate Per role strategy */
	  override def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[java.lang.String]) : Unit = {

	
		// Here the scope is a map from each id, quoted as the key, to the same id unquoted as the
		// value, e.g. scope_p1.put("a", a);. It is then used as the key into perRole in the same
		// way as the per-element strategy.
		var scopeName = ("scope_".plus(ctx.getGenerateName(self)));
		//We create de base scope
		{richAspect(ctx).Scalares.append(("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n")))}
		(baseIDs).each{id : java.lang.String => 
			{
				{richAspect(ctx).Scalares.append((scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n")))}
			}
		};
		{richAspect(ctx).Scalares.append(("if (perRole.get(".plus(scopeName).plus(") == null){\n")))}
		{richAspect(ctx).Scalares.append(("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n")))}
		{richAspect(ctx).Scalares.append(("}\n"))}
		// The get-or-create sequence matches the per-element strategy, but it reads and writes the
		// perRole map.
		val na = richAspect(ctx).Scalacache.get(self).asInstanceOf[java.lang.String];
		{richAspect(ctx).Scalares.append((na.plus(" = (art.instance.PrimitiveInstance) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n")))}
		{richAspect(ctx).Scalares.append(("if (".plus(" ").plus(na).plus(" ").plus("== null){\n")))}
		{richAspect(ctx).Scalares.append(("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();\n")))}
		{richAspect(ctx).Scalares.append(("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n")))}
		{richAspect(ctx).Scalares.append(("}\n"))}
	}
	
	//Aspect method for art::instance::PrimitiveInstance#getMetaClass
	  override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		// Looks up the metaclass by its qualified name and returns null when the loader finds
		// nothing.
		val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.PrimitiveInstance")
		if (cd == null)
			null
		else {
			// Wraps the found definition in a new structure Class whose type definition is set to
			// it.
			val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
			cl.setTypeDefinition(cd)
			cl
		}
	}
}

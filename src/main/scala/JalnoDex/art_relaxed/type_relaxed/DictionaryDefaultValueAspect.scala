/*
 * Gives the DictionaryDefaultValue model element Scala-style key and value properties and lets it
 * write two kinds of generated text: Drools rule fragments and Java source. Each generator method
 * appends to ctx.Scalares and keys this element's variable name in ctx.Scalacache. The declare,
 * per-join-point and Drools pass-one methods store that name, and the other generator methods read
 * it back, so a storing method must run first on the same ctx. Pass one caches the name with a
 * leading "$", while the Java methods cache it bare.
 */
package JalnoDex.art_relaxed.type_relaxed
import art_relaxed.type_relaxed.DictionaryDefaultValue;
import ScalaImplicit.generated.ImplicitConversion._;
import JalnoDex.art_relaxed._;
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._;
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect;
import kermeta.standard.JavaConversions._;
import kermeta.standard.PrimitiveConversion._;
import kermeta.utils.ReflexivityLoader

trait DictionaryDefaultValueAspect extends AspectModelElementAspect with ObjectAspect with DictionaryDefaultValue with ScalaObject {
 /**
  * Scala-style getter and setter pairs that forward to the inherited getValue/setValue and
  * getKey/setKey, so the generators below read the model's current key and value.
  */
 def Scalavalue : String = {
		return this.getValue();
	}
 
	def Scalavalue_=(value : String) : Unit = {
		this.setValue(value);
	}	 
 def Scalakey : String = {
		return this.getKey();
	}
 
	def Scalakey_=(value : String) : Unit = {
		this.setKey(value);
	}	 
/**
 * Writes the Drools pattern that declares this element, adding only the attributes that are not
 * void. The counter i puts ", " before the second field only, so a key-only element gets no
 * separator.
 */
override def pointcut2droolsPass1(ctx : Context) : Unit = {
			// For a generated name x1 with key and value both set, this caches "$x1" and writes
			// "$x1Decl: art.type.DictionaryDefaultValue(key" followed by the converted key, then
			// ", value" followed by the converted value, then ")". The replace("~", "") calls
			// strip the tilde, leaving the plain field names.
			var i : java.lang.Integer = 0;			val varName : String = ctx.getGenerateName(this);			(ctx.Scalacache.put(this, "$".plus(varName)));			(ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.DictionaryDefaultValue(")));			if(((kermeta.standard.RichFactory.isVoid(Scalakey)).not())) 			{				if((i.isGreater(0))) 				{					(ctx.Scalares.append(", "))				};				(ctx.Scalares.append("key".replace("~", "").plus(ctx.convert(Scalakey + ""))));				i = i.plus(1)			};			if(((kermeta.standard.RichFactory.isVoid(Scalavalue)).not())) 			{				if((i.isGreater(0))) 				{					(ctx.Scalares.append(", "))				};				(ctx.Scalares.append("~value".replace("~", "").plus(ctx.convert(Scalavalue + ""))));				i = i.plus(1)			};			(ctx.Scalares.append(")\n"))
	}

override def generatePerJoinPointStrategy(ctx : Context) : Unit = {
			// Emits Java that creates the instance only while the variable is still null, so
			// repeated join points reuse the first object.
			val na = ctx.getGenerateName(this);			(ctx.Scalacache.put(this, na));			(ctx.Scalares.append("if (".plus(na).plus(" == null)\n")));			(ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createDictionaryDefaultValue();\n")));
	}

override def pass2set(ctx : Context) : Unit = {
			// Needs a name cached by an earlier pass. Emits a setter call for each non-void field,
			// placing the raw key or value between double quotes.
			if(((kermeta.standard.RichFactory.isVoid(Scalakey)).not())) 			{				(ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String]).plus(".set").plus("Key").plus("(\"").plus(Scalakey + "").plus("\");\n")))			};			if(((kermeta.standard.RichFactory.isVoid(Scalavalue)).not())) 			{				(ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String]).plus(".set").plus("Value").plus("(\"").plus(Scalavalue + "").plus("\");\n")))			};
	}

override def generateDeclare(ctx : Context) : Unit = {
			// Caches the bare name and emits a null-initialised declaration, which the strategy
			// methods then assign.
			val na = ctx.getGenerateName(this);			(ctx.Scalacache.put(this, na));			(ctx.Scalares.append("art.type.DictionaryDefaultValue".plus(" ").plus(na).plus(" = null;\n")));
	}

override def generateGlobalStrategy(ctx : Context) : Unit = {
			// Emits a lookup in the generated uniqueobjects map under the name itself. On a miss
			// it creates the object and stores it, so every use with the same name shares a single
			// instance.
			val na = (ctx.Scalacache.get(this).asInstanceOf[String]);			(ctx.Scalares.append(na.plus(" = (art.type.DictionaryDefaultValue) uniqueobjects.get(\"").plus(na).plus("\");\n")));			(ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n")));			(ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createDictionaryDefaultValue();\n")));			(ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n")));			(ctx.Scalares.append("}\n"));
	}

override def pointcut2droolsPass2(ctx : Context) : Unit = {
			// Reads the name cached by pass one, for example "$x1", and writes "$x1:
			// art.type.DictionaryDefaultValue(this == $x1Decl)" to bind the declared pattern.
			val varName : String = (ctx.Scalacache.get(this).asInstanceOf[String]);			(ctx.Scalares.append(varName.plus(": art.type.DictionaryDefaultValue(")));			(ctx.Scalares.append("this == ".plus(varName).plus("Decl")));			(ctx.Scalares.append(")\n"))
	}

override def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
			// Builds a scope map whose keys and values are both the base identifiers. Emitted code
			// uses that map as the key into perRole, creating an inner map on first use, then
			// caches one instance per distinct role binding under the element's name.
			var scopeName : String = "scope_".plus(ctx.getGenerateName(this));			(ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n")));			baseIDs.each{id : String =>				(ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n")))				};			(ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n")));			(ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n")));			(ctx.Scalares.append("}\n"));			val na = (ctx.Scalacache.get(this).asInstanceOf[String]);			(ctx.Scalares.append(na.plus(" = (art.type.DictionaryDefaultValue) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n")));			(ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n")));			(ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createDictionaryDefaultValue();\n")));			(ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n")));			(ctx.Scalares.append("}\n"));
	}

override def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
			// Same scheme as the per-role strategy, but the scope is a set of the base identifiers
			// and the outer map is perElem.
			var scopeName : String = "scope_".plus(ctx.getGenerateName(this));			(ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n")));			baseIDs.each{id : String =>				(ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n")))				};			(ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n")));			(ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n")));			(ctx.Scalares.append("}\n"));			val na = (ctx.Scalacache.get(this).asInstanceOf[String]);			(ctx.Scalares.append(na.plus(" = (art.type.DictionaryDefaultValue) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n")));			(ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n")));			(ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createDictionaryDefaultValue();\n")));			(ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n")));			(ctx.Scalares.append("}\n"));
	}

override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		// Looks the metaclass up by its qualified name and returns null when the loader finds
		// none. Otherwise it wraps the definition in a new Class.
		val cd = ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.DictionaryDefaultValue");
		if(cd == null) {
			return null;
		} else {
			val cl = createClass;
			cl.setTypeDefinition(cd);
			return cl;
		}
	}
}

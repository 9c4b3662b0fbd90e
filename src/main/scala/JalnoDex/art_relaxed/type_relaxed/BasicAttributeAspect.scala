/*
 * Generates code for a BasicAttribute model element, appending each fragment to the shared buffer
 * ctx.Scalares. The Drools methods emit rule patterns, and the strategy methods emit Java that
 * declares, creates, caches and fills a BasicAttribute. ctx.Scalacache links the calls by mapping
 * this element to its generated variable name. pointcut2droolsPass1, generateDeclare or
 * generatePerJoinPointStrategy must store that name before pass2set, generateGlobalStrategy, the
 * per-element and per-role strategies or pointcut2droolsPass2 read it back.
 */
package JalnoDex.art_relaxed.type_relaxed
import JalnoDex.art_relaxed.Context
import kermeta.standard.JavaConversions._
import ScalaImplicit.generated.ImplicitConversion._

trait BasicAttributeAspect extends AttributeAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.type_relaxed.BasicAttribute{
	
			
			/**
			 * Scala-style property pair that delegates to getDefaultValue and setDefaultValue.
			 */
			def ScaladefaultValue : String = this.getDefaultValue()
			def ScaladefaultValue_=(value : String) : Unit = {this.setDefaultValue(value)}

	
		
	
		
			/**
			 * Caches "$" plus the generated name and emits a Drools declaration pattern. For
			 * generated name x with both properties set, it emits "$xDecl:
			 * art.type.BasicAttribute(defaultValue<converted>, name<converted>)". Properties that
			 * are void are skipped.
			 */
			override def pointcut2droolsPass1(ctx : Context) : Unit = {
				var i : Int =0
				var varName : String = ctx.getGenerateName(this)
				ctx.Scalacache.put(this,"$"+varName)
				ctx.Scalares.append("$"+varName+"Decl"+": " + "art.type.BasicAttribute" + "(")
				if(! kermeta.standard.RichFactory.isVoid(this.ScaladefaultValue)){
					// i counts constraints already written, so ", " appears only between
					// constraints and never before the first.
					if (i>0)
						{
							ctx.Scalares.append(", ")
						}
					ctx.Scalares.append("defaultValue".replace("~","") + ctx.convert(this.ScaladefaultValue+""))
					i = i+1
				}
				if(! kermeta.standard.RichFactory.isVoid(this.Scalaname)){
					if (i>0)
							{
								ctx.Scalares.append(", ")
							}
						ctx.Scalares.append("name".replace("~","") + ctx.convert(this.Scalaname+""))
						i = i+1
				}
				{ctx.Scalares.append(")\n")}
			}
		
	
		
			/**
			 * Caches the plain variable name and emits Java that creates the instance only while
			 * the variable is still null.
			 */
			override def generatePerJoinPointStrategy(ctx : Context): Unit = {
				var na : String = ctx.getGenerateName(this)
				ctx.Scalacache.put(this,na)
				ctx.Scalares.append("if (" + na + " == null)\n");
				{ctx.Scalares.append("	" + na + " = art.type.TypeFactory.eINSTANCE.createBasicAttribute();\n")}
				
			}
		
	
		
			/**
			 * Emits setter calls on the cached variable name, one for each non-void property. The
			 * type setter uses the type element's own cached name, so that element must already
			 * have been cached.
			 */
			override def pass2set(ctx : Context) : Unit = {
				if(! kermeta.standard.RichFactory.isVoid(this.ScaladefaultValue)){
				ctx.Scalares.append(ctx.Scalacache.get(this)+".setDefaultValue(\""+this.ScaladefaultValue+"\");\n")
				}
				if(! kermeta.standard.RichFactory.isVoid(this.Scalaname)){
				ctx.Scalares.append(ctx.Scalacache.get(this)+".setName(\""+this.Scalaname+"\");\n")
				}
				if(! kermeta.standard.RichFactory.isVoid(this.Scalatype)){
				ctx.Scalares.append(ctx.Scalacache.get(this)+".setType("+ctx.Scalacache.get(this.Scalatype)+");\n")
				}
				
			}
		
	
		
			/**
			 * Emits a Java local initialised to null and caches its name for the later strategy
			 * methods.
			 */
			override def generateDeclare(ctx : Context): Unit = {
				var na : String = ctx.getGenerateName(this)
				ctx.Scalacache.put(this,na)
				ctx.Scalares.append("art.type.BasicAttribute" + " " + na + " = null;\n")
				
			}
		
	
		
			/**
			 * Emits Java that reuses one instance per variable name from the uniqueobjects map. If
			 * the lookup returns null, it creates a new instance and stores it under that name.
			 */
			override def generateGlobalStrategy(ctx : Context): Unit = {
				var na : String  = ctx.Scalacache.get(this).asInstanceOf[String]
				ctx.Scalares.append(na + " = (art.type.BasicAttribute) uniqueobjects.get(\"" + na + "\");\n");
				{ctx.Scalares.append("if (" + " " + na + " " + "== null){\n"); {ctx.Scalares.append("	" + na + " = art.type.TypeFactory.eINSTANCE.createBasicAttribute();\n")}; {ctx.Scalares.append("	uniqueobjects.put(\"" + na + "\"," + na + ");\n")}; ctx.Scalares.append("}\n")}
				
			}
		
		// No super type call for BasicAttribute
	
		
			override def pointcut2droolsPass2(ctx : Context) : Unit = {
				// Expects the "$"-prefixed name cached by pointcut2droolsPass1, so it binds $x to
				// the object equal to $xDecl.
				var varName : String  = ctx.Scalacache.get(this).asInstanceOf[String]
				ctx.Scalares.append(varName+": art.type.BasicAttribute" + "(")
				ctx.Scalares.append("this == " + varName + "Decl")
				// Relates the type to its own declared pattern, formed from the type element's
				// cached name plus "Decl".
				if (! kermeta.standard.RichFactory.isVoid(this.Scalatype)){
					ctx.Scalares.append(", ")
					ctx.Scalares.append("type".replace("~","") + " == " + ctx.Scalacache.get(this.Scalatype) + "Decl")
				}
				ctx.Scalares.append(")\n")
		
			}
		
	
		
			/**
			 * Emits a HashSet of the base IDs as the scope key. For baseIDs a and b it emits
			 * scope_x.add(a); scope_x.add(b). perElem maps each scope to a map from variable name
			 * to instance, so each set of base objects gets its own attribute.
			 */
			override def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
				var scopeName : String = "scope_"+ctx.getGenerateName(this)
		
				ctx.Scalares.append("java.util.Set<Object> " + scopeName + " = new java.util.HashSet<Object>();\n")
				baseIDs.each{id =>
					{ctx.Scalares.append(scopeName+".add(" + id + ");\n")}
				}
				ctx.Scalares.append("if (perElem.get("+scopeName+") == null){\n")
				ctx.Scalares.append("	perElem.put("+scopeName+", new java.util.HashMap<String, Object>());\n")
				ctx.Scalares.append("}\n")
				var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
				
				{ctx.Scalares.append(na + " = (art.type.BasicAttribute) ((java.util.Map<String, Object>) perElem.get("+scopeName+")).get(\"" + na + "\");\n")}
				{ctx.Scalares.append("if (" + " " + na + " " + "== null){\n"); {ctx.Scalares.append("	" + na + " = art.type.TypeFactory.eINSTANCE.createBasicAttribute();\n")}; {ctx.Scalares.append("	((java.util.Map<String, Object>)perElem.get("+scopeName+")).put(\"" + na + "\"," + na + ");\n")}; ctx.Scalares.append("}\n")}
		}
		
	
		
			/**
			 * Like the per-element strategy, but the scope key is a map from each ID's text to its
			 * value. The key therefore depends on the role names as well as the objects.
			 */
			override def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
				var scopeName : String = "scope_"+ctx.getGenerateName(this)
		
				ctx.Scalares.append("java.util.Map<String, Object> " + scopeName + " = new java.util.HashMap<String, Object>();\n")
				baseIDs.each{id =>
					{ctx.Scalares.append(scopeName+".put(\""+id+"\", " + id + ");\n")}
				}
				ctx.Scalares.append("if (perRole.get("+scopeName+") == null){\n")
				ctx.Scalares.append("	perRole.put("+scopeName+", new java.util.HashMap<String, Object>());\n")
				ctx.Scalares.append("}\n")
				var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
				
				{ctx.Scalares.append(na + " = (art.type.BasicAttribute) ((java.util.Map<String, Object>) perRole.get("+scopeName+")).get(\"" + na + "\");\n")}
				{ctx.Scalares.append("if (" + " " + na + " " + "== null){\n"); {ctx.Scalares.append("	" + na + " = art.type.TypeFactory.eINSTANCE.createBasicAttribute();\n")}; {ctx.Scalares.append("	((java.util.Map<String, Object>) perRole.get("+scopeName+")).put(\"" + na + "\"," + na + ");\n")}; ctx.Scalares.append("}\n")}
		}

	
				// Looks up the class definition by its qualified name and returns null when none
				// is found. Otherwise it wraps the definition in a newly created Class.
				override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
					var cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.BasicAttribute")
					if (cd eq null) {
						return null
					} else {
						var cl : fr.irisa.triskell.kermeta.language.structure.Class = null
						cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
						cl.setTypeDefinition(cd)
						return cl
					}
				}

	
	
}

/*
 * Emits source text for a PortId element into the shared buffer ctx.Scalares, and records this
 * element's generated variable name in ctx.Scalacache. The pointcut2drools methods write Drools
 * pattern text: pass 1 caches "$" plus the name and writes a binding declaration, and pass 2 and
 * pass2set read that cached name back. The generate methods write Java instead: generateDeclare
 * and generatePerJoinPointStrategy cache the plain name. The global, per-role and per-element
 * strategies read that cached name and then fetch the instance from a map, or create and store it.
 * getMetaClass resolves the reflective class for PortId.
 */
package JalnoDex.art_relaxed.type_relaxed
import JalnoDex.art_relaxed.Context
import JalnoDex.art_relaxed.NamedElementAspect
import ScalaImplicit.generated.ImplicitConversion._
import art_relaxed.type_relaxed._;
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import fr.irisa.triskell.kermeta.language.structure.ClassDefinition

import kermeta.standard.PrimitiveConversion._
import kermeta.standard.JavaConversions._
/**
 * Aspect class for PortId
 */
trait PortIdAspect  extends NamedElementAspect with ObjectAspect with PortId with ScalaObject {


				  		  		  						
				  	/**
				 * Aspect method for pass 1 of the pointcut2drools compilation
				 */
				override def pointcut2droolsPass1 (ctx : Context  ) : Unit = {
					
			/**
			 * Counts the arguments written so far, so ", " goes before every argument after the
			 * first; with only the name argument, i is still 0 at the check and no separator is
			 * written.
			 */
			var i : Integer = 0

			// process indentifer pattern
			val varName : String = ctx.getGenerateName(this)
			// For a generated name "p1" the cache holds "$p1", and the next append writes
			// "$p1Decl: art.type.PortId(".
			ctx.Scalacache.put(this,  "$".plus(varName))

			// position the bind statemement
			ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.PortId("))
		
			// When Scalaname is void no argument is written, and the pattern ends up as
			// "art.type.PortId()".
			if ((kermeta.standard.RichFactory.isVoid(this.Scalaname).not()))
			{
												
				if (i.isGreater(0))
				{
					ctx.Scalares.append(", ")
				}
			
				// The replace leaves "name" unchanged; the value text comes from ctx.convert
				// applied to Scalaname.
				ctx.Scalares.append("name".replace("~","").plus(ctx.convert(("" + this.Scalaname + ""))))
				
				i = i.plus(1)
						}
				
			
			
			// Closes the pattern whether or not a name argument was written.
			ctx.Scalares.append(")\n")
		
		}
								
		
	
	
					
				  	/**
				 * Aspect method for pass 2 of the pointcut2drools compilation
				 */
				override def pass2set (ctx : Context  ) : Unit = {
					
			if ((kermeta.standard.RichFactory.isVoid(this.Scalaname).not())) {
              // After pass 1 the cached name is "$p1", giving $p1.setName("value");. Here
              // Scalaname is put inside the quotes as it is, without ctx.convert.
              ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Name").plus("(\"").plus(("" + this.Scalaname + "")).plus("\");\n"))
      }
             
            }
          			
	
	
					
				  	/**
				 * Aspect method for the per-join-point generation strategy
				 */
				override def generatePerJoinPointStrategy (ctx : Context  ) : Unit = {
					
		val na : String = ctx.getGenerateName(this)
		// Caches the plain name without "$", replacing any entry that pass 1 stored for this
		// element.
		ctx.Scalacache.put(this, na )
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortId();\n"))
	
	}
		
	
	
					
				  	/**
				 * Aspect method for the declaration generation
				 */
				override def generateDeclare (ctx : Context  ) : Unit = {
					
		val na : String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na )
		// The variable starts as null so that the strategy code emitted later can test it and
		// assign it.
		ctx.Scalares.append("art.type.PortId".plus(" ").plus(na).plus(" = null;\n"))
		
	}
		
	
	
					
				  	/**
				 * Aspect method for the global generation strategy
				 */
				override def generateGlobalStrategy (ctx : Context  ) : Unit = {
						val na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		// Instances are keyed by the variable name, so all emitted code using "p1" shares the
		// object stored under "p1" in uniqueobjects.
		ctx.Scalares.append(na.plus(" = (art.type.PortId) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortId();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
		
	
	
					
				  	/**
				 * Aspect method for pass 2 of the pointcut2drools compilation
				 */
				override def pointcut2droolsPass2 (ctx : Context  ) : Unit = {
					
		
			// process expression pattern
			val varName : String =  ctx.Scalacache.get(this).asInstanceOf[String]
			ctx.Scalares.append(varName.plus(": art.type.PortId("))
			// For "$p1" this yields "$p1: art.type.PortId(this == $p1Decl)", matching the same
			// fact bound in pass 1.
			ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
			ctx.Scalares.append(")\n")
				
		}
								
		
	
	
					
				  	/**
				 * Aspect method for the per-role generation strategy
				 */
				override def generatePerRoleStrategy (ctx : Context ,baseIDs : java.util.List[String] ) : Unit = {
					
		//FIRST: create the scope
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		// The scope map pairs each base ID's name with its runtime value, and serves as the key
		// into perRole.
		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		baseIDs.each{ id =>
	 		ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		}

		//SECOND: create the getOrElsePut 
		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		// The bucket must exist before the cast-and-get below reads it.
		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")

		val na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.type.PortId) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortId();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
		
	
	
					
				  	/**
				 * Aspect method for the per-element generation strategy
				 */
				override def generatePerElementStrategy (ctx : Context ,baseIDs : java.util.List[String] ) : Unit = {
					
		//FIRST: create the scope
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		// The per-element scope is a set of base ID values only, so the ID names play no part in
		// the key, unlike the per-role map.
		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		baseIDs.each{ id =>
	 		ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
		}

		//SECOND: create the getOrElsePut 
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
						val na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.type.PortId) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortId();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
		
	
	
   // Returns null when the reflectivity loader has no definition for
   // "art_relaxed.type_relaxed.PortId". Otherwise it wraps that definition in a newly created
   // Class.
   override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
      var cd : ClassDefinition =  kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.PortId")
      if (cd == null) return null
      var cl : fr.irisa.triskell.kermeta.language.structure.Class = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
      cl.setTypeDefinition(cd)
      cl
   }
  

			

}

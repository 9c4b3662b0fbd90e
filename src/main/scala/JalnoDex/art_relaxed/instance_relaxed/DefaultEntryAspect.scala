/*
 * Generates text for a DefaultEntry model element and appends it to the shared buffer
 * ctx.Scalares. The output covers a two-pass Drools-style pattern, a Java variable declaration,
 * null-guarded creation under join-point, global, per-element and per-role scoping, and setter
 * calls. The naming methods (pointcut2droolsPass1, generatePerJoinPointStrategy, generateDeclare)
 * store this entry's generated name in ctx.Scalacache. pass2set, generateGlobalStrategy, the
 * per-element and per-role strategies and pointcut2droolsPass2 read that name back, so one of the
 * naming methods is expected to run first. pass2set and pointcut2droolsPass2 also read the cached
 * name of the key, which has to be generated beforehand.
 */
package JalnoDex.art_relaxed.instance_relaxed

import java.lang.String

import JalnoDex.art_relaxed.Context
import ScalaImplicit.generated.ImplicitConversion

import art_relaxed.instance_relaxed.DefaultEntry
import art_relaxed.type_relaxed.DictionaryDefaultValue

import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import fr.irisa.triskell.kermeta.language.structure.{Class => KMClass, ClassDefinition}

import kermeta.standard.{JavaConversions, PrimitiveConversion}
import kermeta.utils.ReflexivityLoader

import JalnoDex.fr.irisa.triskell.kermeta.language.structure.{RichFactory => StructureRichFactory}

trait DefaultEntryAspect extends EntryAspect with ObjectAspect with DefaultEntry with ScalaObject {

   /**
    * Stores the key through the underlying setKey, so both accessors share the same key state.
    */
   def Scalakey_=(value : DictionaryDefaultValue) = {
    this.setKey(value)
   }

   def Scalakey  = {
    this.getKey
   }

 override def pointcut2droolsPass1(ctx : Context) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
     {
            // Counts the fields already written, so a comma goes before every field after the
            // first; with value as the only field, no comma is ever emitted.
            var i : Integer = 0;
    		val varName = ctx.getGenerateName(this)
    		// Later passes read this cached "$"-prefixed name, so this pass must run before
    		// pointcut2droolsPass2 and before anything that looks up this entry.
    		ctx.Scalacache.put(this,"$".plus(varName))
    		// For a generated name e1, this writes "$e1Decl: art.instance.DefaultEntry(" and
    		// caches "$e1" for pass 2.
    		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.instance.DefaultEntry("))
    		if(kermeta.standard.RichFactory.isVoid(this.Scalavalue).not()){
    			if(i.isGreater(0)) {
    				ctx.Scalares.append(", ")
    			}
    			// Removing "~" turns "~value" into "value", and the text produced by ctx.convert
    			// is appended directly after it.
    			ctx.Scalares.append("~value".replace("~", "").plus(ctx.convert(this.Scalavalue+"")))
    			i = i.plus(1)
    		}
    		ctx.Scalares.append(")"+"\n")
     }
 }

 override def generatePerJoinPointStrategy(ctx : Context) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
     {
            // Caches the bare name without "$", then emits a guard that creates the instance only
            // when the variable is still null.
            val na = ctx.getGenerateName(this)
    		ctx.Scalacache.put(this,na)
    		ctx.Scalares.append("if (".plus(na).plus(" == null)"+"\n"))
    		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDefaultEntry();"+"\n"))
     }
 }

 override def pass2set(ctx : Context) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
     {
            // The value is emitted as a quoted string literal, while the key below is emitted as a
            // reference to the key's cached variable name.
            if(kermeta.standard.RichFactory.isVoid(this.Scalavalue).not()){
    			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Value").plus("(\"").plus(this.Scalavalue+"").plus("\");"+"\n"))
    		}
    		if(kermeta.standard.RichFactory.isVoid(this.Scalakey).not()){
    			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Key").plus("(").plus(ctx.Scalacache.get(this.Scalakey).asInstanceOf[String]).plus(");"+"\n"))
    		}
     }
 }

 override def generateDeclare(ctx : Context) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
     {
            // Declares the variable as null; one of the strategy methods assigns it later in the
            // generated code.
            val na = ctx.getGenerateName(this)
    		ctx.Scalacache.put(this,na)
    		ctx.Scalares.append("art.instance.DefaultEntry".plus(" ").plus(na).plus(" = null;"+"\n"))
     }
 }

 override def generateGlobalStrategy(ctx : Context) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
     {
            val na = ctx.Scalacache.get(this).asInstanceOf[String]
    		// Looks up the shared instance in uniqueobjects using the variable name as the string
    		// key, and creates and registers one only on a miss.
    		ctx.Scalares.append(na.plus(" = (art.instance.DefaultEntry) uniqueobjects.get(\"").plus(na).plus("\");"+"\n"))
    		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){"+"\n"))
    		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDefaultEntry();"+"\n"))
    		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");"+"\n"))
    		ctx.Scalares.append("}"+"\n");
     }
 }

 override def pointcut2droolsPass2(ctx : Context) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
     {
            // Expects the "$"-prefixed name cached by pass 1, so the constraint "this == $e1Decl"
            // matches the declaration written there.
            val varName = ctx.Scalacache.get(this).asInstanceOf[String]
    		ctx.Scalares.append(varName.plus(": art.instance.DefaultEntry("))
    		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
    		if(kermeta.standard.RichFactory.isVoid(this.Scalakey).not()){
    			ctx.Scalares.append(", ")
    			// Refers to the key's own Decl binding, so the key entry must also have been named
    			// by its pass 1.
    			ctx.Scalares.append("key".replace("~", "").plus(" == ").plus(ctx.Scalacache.get(this.Scalakey).asInstanceOf[String]).plus("Decl"))
    		}
    		ctx.Scalares.append(")"+"\n")
     }
 }

 override def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
      import JavaConversions._;
     {
            // Every base ID is added to a set as a raw expression, and that set becomes the scope
            // key; equal sets of IDs therefore map to the same perElem bucket.
            var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
    		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();"+"\n"))
    		baseIDs.each({rid : String =>
    			ctx.Scalares.append(scopeName.plus(".add(").plus(rid).plus(");"+"\n"))
    		})
    		// Creates the per-scope map on first use, so the lookup below never casts a missing
    		// bucket.
    		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){"+"\n"))
    		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());"+"\n"))
    		ctx.Scalares.append("}"+"\n");
    			
    		val na = ctx.Scalacache.get(this).asInstanceOf[String]
    		ctx.Scalares.append(na.plus(" = (art.instance.DefaultEntry) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");"+"\n"))
    		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){"+"\n"))
    		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDefaultEntry();"+"\n"))
    		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");"+"\n"))
    		ctx.Scalares.append("}"+"\n");
     }
 }

 override def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = { import PrimitiveConversion._
 import ImplicitConversion._
      import JavaConversions._;
     {
            // Each ID is stored under its quoted name with its raw value, and this map keys the
            // perRole bucket.
            var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
    		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();"+"\n"))
    		baseIDs.each({rid : String =>
    			ctx.Scalares.append(scopeName.plus(".put(\"").plus(rid).plus("\", ").plus(rid).plus(");"+"\n"))
    		})
    		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){"+"\n"))
    		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());"+"\n"))
    		ctx.Scalares.append("}"+"\n");
    			
    		val na = ctx.Scalacache.get(this).asInstanceOf[String]
    		ctx.Scalares.append(na.plus(" = (art.instance.DefaultEntry) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");"+"\n"))
    		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){"+"\n"))
    		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDefaultEntry();"+"\n"))
    		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");"+"\n"))
    		ctx.Scalares.append("}"+"\n");
     }
 }

// Meta class for the type art_relaxed.instance_relaxed.DefaultEntry
 override def getMetaClass() : KMClass = {var cd : ClassDefinition = ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.DefaultEntry")
// Returns null when ReflexivityLoader has no definition for this type name.
if(cd == null) return null
 // Builds a new Class on each call that wraps the loaded definition.
 var cl: KMClass = StructureRichFactory.createClass()
 cl.setTypeDefinition (cd)
    return cl;
 }

}

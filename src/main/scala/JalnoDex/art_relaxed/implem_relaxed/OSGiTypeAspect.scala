/*
 * Writes generated text into ctx.Scalares: Drools patterns that match an OSGiType by its
 * generateInstanceBundle value, and Java statements that declare, create or share an OSGiType
 * instance under a generated variable name. The passes are linked through ctx.Scalacache.
 * pointcut2droolsPass1, generateDeclare and generatePerJoinPointStrategy store a name for self.
 * pass2set, pointcut2droolsPass2, generateGlobalStrategy and the per-element and per-role
 * strategies read that name back as a String, so one of the storing methods must run first for the
 * same object. pointcut2droolsPass1 stores the name with a leading "$" and the other two store it
 * without, so the last one to run decides what later methods emit.
 */
package JalnoDex.art_relaxed.implem_relaxed

import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
import scala.ScalaObject
import JalnoDex.art_relaxed.Context
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect

trait OSGiTypeAspect extends TypeImplementationAspect with ObjectAspect with art_relaxed.implem_relaxed.OSGiType with ScalaObject {self =>

    /**
     * Both accessors only delegate to the generated get/set pair, so this property holds no state
     * of its own.
     */
    def ScalagenerateInstanceBundle : Boolean = {self.getGenerateInstanceBundle()}

    def ScalagenerateInstanceBundle_=(value : Boolean) : Unit = {self.setGenerateInstanceBundle(value)}

    // Emits the Drools declaration pattern for this element and caches its variable name
    override def pointcut2droolsPass1(ctx : Context) : Unit =  {
        // i counts attributes already written so that ", " goes before every one but the first;
        // with one attribute, i is 0 at the check and no comma is emitted.
        var i : java.lang.Integer = 0
        val varName =  ctx.getGenerateName(self)
          ctx.Scalacache.put(self, "$".plus(varName))
        // For the generated name "t1", the full output is "$t1Decl:
        // art.implem.OSGiType(generateInstanceBundle == true)" followed by a newline.
        ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.implem.OSGiType("))

        // The constraint is added only when RichFactory.isVoid reports the value as set; otherwise
        // the pattern is the empty "art.implem.OSGiType()".
        if((kermeta.standard.RichFactory.isVoid(ScalagenerateInstanceBundle)).not())
        {
          if((i).isGreater(0))
          {
            ctx.Scalares.append(", ")
          }
          ctx.Scalares.append("""generateInstanceBundle""".replace("~", "").plus(" == ").plus(this.ScalagenerateInstanceBundle + ""))
          i = (i).plus(1)
        }
        ctx.Scalares.append(")\n")
    }

    override def pass2set(ctx : Context) : Unit =  {

        // Uses the same guard as pointcut2droolsPass1, so a setter call is written only when the
        // Drools constraint was also written.
        if((kermeta.standard.RichFactory.isVoid(ScalagenerateInstanceBundle)).not())
        {
          // Relies on the name cached by generateDeclare. For a name like "x", this writes
          // "x.setGenerateInstanceBundle(true);".
          ctx.Scalares.append(ctx.Scalacache.get(self).asInstanceOf[String].plus(".set").plus("GenerateInstanceBundle").plus("(").plus(this.ScalagenerateInstanceBundle + "").plus(");\n"))
        }
    }

    override def generatePerJoinPointStrategy(ctx : Context) : Unit =  {

        val na = ctx.getGenerateName(self)
         ctx.Scalacache.put(self, na)
        // The null check reuses an instance already held in the variable and creates a new one
        // through the factory only when it is empty.
        ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
        ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiType();\n"))
    }

    override def generateGlobalStrategy(ctx : Context) : Unit =  {

        val na = ctx.Scalacache.get(self).asInstanceOf[String]
        // For the cached name "t", the lookup is keyed by the string "t" in uniqueobjects, so
        // every rule that uses that name shares one instance.
        ctx.Scalares.append(na.plus(" = (art.implem.OSGiType) uniqueobjects.get(\"").plus(na).plus("\");\n"))
        ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
        ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiType();\n"))
        ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
        ctx.Scalares.append("}\n")
    }

    override def generateDeclare(ctx : Context) : Unit =  {

        val na = ctx.getGenerateName(self)
         ctx.Scalacache.put(self, na)
        // Starting at null is what the null checks emitted by the strategy methods depend on.
        ctx.Scalares.append("art.implem.OSGiType".plus(" ").plus(na).plus(" = null;\n"))

    }

    override def pointcut2droolsPass2(ctx : Context) : Unit =  {
        val varName =  ctx.Scalacache.get(self).asInstanceOf[String]
        ctx.Scalares.append(varName.plus(": art.implem.OSGiType("))
        // Binds the object from pass 1 again by identity: for the cached name "$t1", this gives
        // "$t1: art.implem.OSGiType(this == $t1Decl)".
        ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
        ctx.Scalares.append(")\n")
    }

    override def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit =  {

        // The scope key is the set of base IDs, written unquoted as Java expressions, so instances
        // are shared per combination of matched elements.
        var scopeName = "scope_".plus(ctx.getGenerateName(self))
        ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
        baseIDs.each{id =>
          ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
        }
        ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
        ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
        ctx.Scalares.append("}\n")
        val na = ctx.Scalacache.get(self).asInstanceOf[String]
        ctx.Scalares.append(na.plus(" = (art.implem.OSGiType) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
        ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
        ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiType();\n"))
        ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
        ctx.Scalares.append("}\n")
    }

    override def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit =  {

        var scopeName = "scope_".plus(ctx.getGenerateName(self))
        // Unlike the per-element set, this key maps each quoted ID to its value, so the role names
        // become part of the key.
        ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
        baseIDs.each{id =>
          ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
        }
        ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
        ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
        ctx.Scalares.append("}\n")
        val na = ctx.Scalacache.get(self).asInstanceOf[String]
        ctx.Scalares.append(na.plus(" = (art.implem.OSGiType) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
        ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
        ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiType();\n"))
        ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
        ctx.Scalares.append("}\n")

    }

     override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
        val cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.implem_relaxed.OSGiType")
        // When no definition is loaded under that name, null is returned; otherwise a new Class is
        // built that points at the definition.
        if (cd == null) {
            return null
        }
        val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
        cl.setTypeDefinition(cd)
        cl
    }
}

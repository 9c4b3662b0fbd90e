/*
 * Generates Drools rule text and Java source for a dictionary-valued attribute element, appending
 * everything to the context's shared result buffer. The naming methods (the two pass-1 style
 * generators and the per-join-point one) get a name from ctx.getGenerateName and store it in the
 * context cache, keyed by this element. The other generators read that cached name back, so one of
 * the naming methods must have run first for this element. Most generators then recurse into the
 * entries, so each entry's text follows this element's own text.
 */
package JalnoDex.art_relaxed.instance_relaxed
import art_relaxed.type_relaxed.Dictionary
import  art_relaxed.instance_relaxed.Entry
import JalnoDex.art_relaxed.Context
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.RichFactory.isVoid
import java.util.List
import kermeta.standard.JavaConversions._

trait DictionaryValuedAttributeAspect extends AttributeInstanceAspect with ObjectAspect with art_relaxed.instance_relaxed.DictionaryValuedAttribute  {

  def Scalaattribute : Dictionary ={ getAttribute() }

  def Scalaattribute_=( value : Dictionary ) : Unit ={ setAttribute(value) }

  def Scalaentries : List[Entry] ={ new RichKermetaList(getEntries()) }

  /**
   * Refills the existing entries list in place rather than replacing it. The result is addAll's
   * flag, so an empty value returns false.
   */
  def Scalaentries_=( value : List[Entry] ) : Boolean ={ getEntries().clear() ; getEntries().addAll(value) }

  override def pointcut2droolsPass1(ctx : Context) : Unit = {
    // Pass 1 caches the name with a "$" prefix. For a generated name x1, the cache holds "$x1" and
    // the buffer gets "$x1Decl: art.instance.DictionaryValuedAttribute()".
    val varName = ctx.getGenerateName(this)
    (ctx Scalacache) put(this, "$".plus(varName))
    (ctx Scalares) append "$".plus(varName).plus("Decl: ").plus("art.instance.DictionaryValuedAttribute(")
    (ctx Scalares) append ")\n"

    // Entries are declared after this element, so their Decl lines come next in the buffer.
    if(Scalaentries.size().isGreater(0))

      (Scalaentries) each {c : art_relaxed.instance_relaxed.Entry =>
        c.pointcut2droolsPass1(ctx);
      }
    else null
  }

  /**
   * Links objects by their cached names. With v for this element and e for an entry, it emits
   * "v.getEntries().add(e);". Each entry, and the attribute, must already be in the cache, or the
   * cast yields null in the text.
   */
  override def pass2set(ctx : Context) : Unit = {

    (Scalaentries) each {c : art_relaxed.instance_relaxed.Entry =>
      ((ctx Scalares) append ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Entries").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n"))
    }

    // The setter line is written only when an attribute is present, and it uses that attribute's
    // cached name.
    if(isVoid(Scalaattribute).not) {
      (ctx Scalares) append ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Attribute").plus("(").plus(ctx.Scalacache.get(Scalaattribute).asInstanceOf[String]).plus(");\n")
    }
    else null

    // Entries emit their own links only after this element's links are written.
    if(Scalaentries.size().isGreater(0))

      (Scalaentries) each {c : art_relaxed.instance_relaxed.Entry =>
        c.pass2set(ctx);
      }
    else null
  }

  /**
   * Writes a lazy-creation guard for a variable declared by generateDeclare: the object is created
   * only while the variable is still null.
   */
  override def generatePerJoinPointStrategy(ctx : Context) : Unit = {
    val na = ctx.getGenerateName(this)
    (ctx Scalacache) put(this, na)
    (ctx Scalares) append "if (".plus(na).plus(" == null)\n")
    (ctx Scalares) append "\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDictionaryValuedAttribute();\n")

    if(Scalaentries.size().isGreater(0))

      (Scalaentries) each {c : art_relaxed.instance_relaxed.Entry =>
        c.generatePerJoinPointStrategy(ctx);
      }
    else null
  }

  /**
   * Declares the Java variable with null and caches the plain name, without "$", for the strategy
   * methods that follow.
   */
  override def generateDeclare(ctx : Context) : Unit = {
    val na = ctx.getGenerateName(this)
    ctx.Scalacache.put(this, na)
    ctx.Scalares.append("art.instance.DictionaryValuedAttribute".plus(" ").plus(na).plus(" = null;\n"))

    if(Scalaentries.size().isGreater(0))

      (Scalaentries) each {c : art_relaxed.instance_relaxed.Entry =>
        c.generateDeclare(ctx);
      }
    else null
  }

  /**
   * Reuses the cached name as the key into uniqueobjects. The object is created and registered
   * only when that key is absent, so every run shares one instance per name. Entries are not
   * visited.
   */
  override def generateGlobalStrategy(ctx : Context) : Unit = {
    val na = (ctx.Scalacache.get(this)).asInstanceOf[String]
    (ctx Scalares) append na.plus(" = (art.instance.DictionaryValuedAttribute) uniqueobjects.get(\"").plus(na).plus("\");\n")
    (ctx Scalares) append "if (".plus(" ").plus(na).plus(" ").plus("== null){\n")
    (ctx Scalares) append "\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDictionaryValuedAttribute();\n")
    (ctx Scalares) append "\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n")
    (ctx Scalares) append "}\n"
  }

  /**
   * Builds the pass-2 pattern from the cached "$x" names. With "$x1", an entry "$x2" and an
   * attribute "$x3" it yields "$x1: art.instance.DictionaryValuedAttribute(this == $x1Decl,
   * entries contains $x2Decl, attribute == $x3Decl)". The replace calls strip "~", so "~attribute"
   * becomes "attribute".
   */
  override def pointcut2droolsPass2(ctx : Context) : Unit = {
    val varName = (ctx.Scalacache.get(this)).asInstanceOf[String]
    (ctx Scalares) append varName.plus(": art.instance.DictionaryValuedAttribute(")
    (ctx Scalares) append "this == ".plus(varName).plus("Decl")

    if(Scalaentries.size().isGreater(0))

      (Scalaentries) each {o : art_relaxed.instance_relaxed.Entry =>
        (ctx Scalares) append ", ";
        (ctx Scalares) append "entries".replace("~","").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl");
      }
    else null

    if(isVoid(Scalaattribute).not) {
      (ctx Scalares) append ", ";
      (ctx Scalares) append "~attribute".replace("~","").plus(" == ").plus(ctx.Scalacache.get(Scalaattribute).asInstanceOf[String]).plus("Decl");
    }
    else null
    (ctx Scalares) append ")\n"

    if(Scalaentries.size().isGreater(0))

      (Scalaentries) each {c : art_relaxed.instance_relaxed.Entry =>
        c.pointcut2droolsPass2(ctx);
      }
    else null
  }

  /**
   * The generated scope map pairs each base ID string with that variable's runtime value and
   * serves as the key into perRole. So one instance is kept for each distinct combination of named
   * base values, stored in that scope's name-to-object map.
   */
  override def generatePerRoleStrategy(ctx : Context, baseIDs : List[String]) : Unit = {
    var scopeName = "scope_".plus(ctx.getGenerateName(this))

    (ctx Scalares) append "java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n")

    (baseIDs) each
    { id : String =>
      (ctx Scalares) append scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n")
    }

    (ctx Scalares) append "if (perRole.get(".plus(scopeName).plus(") == null){\n")
    (ctx Scalares) append "\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n")
    (ctx Scalares) append "}\n"

    val na = ctx.Scalacache.get(this).asInstanceOf[String]

    (ctx Scalares) append na.plus(" = (art.instance.DictionaryValuedAttribute) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n")
    (ctx Scalares) append "if (".plus(" ").plus(na).plus(" ").plus("== null){\n")
    (ctx Scalares) append "\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDictionaryValuedAttribute();\n")
    (ctx Scalares) append "\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n")
    (ctx Scalares) append "}\n"
  }

  /**
   * Like the per-role strategy, but the scope is a HashSet of base values only. The ID names and
   * their order do not affect which instance is reused from perElem.
   */
  override def generatePerElementStrategy(ctx : Context, baseIDs : List[String]) : Unit = {
    var scopeName = "scope_".plus(ctx.getGenerateName(this))
    (ctx Scalares) append "java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n")

    (baseIDs) each
    { id : String =>
      (ctx Scalares) append scopeName.plus(".add(").plus(id).plus(");\n")
    }

    (ctx Scalares) append "if (perElem.get(".plus(scopeName).plus(") == null){\n")
    (ctx Scalares) append "\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n")
    (ctx Scalares) append "}\n"

    val na = ctx.Scalacache.get(this).asInstanceOf[String]

    (ctx Scalares) append na.plus(" = (art.instance.DictionaryValuedAttribute) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n")
    (ctx Scalares) append "if (".plus(" ").plus(na).plus(" ").plus("== null){\n")
    (ctx Scalares) append "\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDictionaryValuedAttribute();\n")
    (ctx Scalares) append "\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n")
    (ctx Scalares) append "}\n"
  }

  /**
   * Returns null when the reflective lookup finds no metaclass. Otherwise each call builds a new
   * Class wrapping that type definition.
   */
  override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
    val cl : fr.irisa.triskell.kermeta.language.structure.Class = {
      val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.DictionaryValuedAttribute")
      if( cd == null ) { return null } else {}
      val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
      cl.setTypeDefinition(cd)
      cl
    }
    cl
  }

}

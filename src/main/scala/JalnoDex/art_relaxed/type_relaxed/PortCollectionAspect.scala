/*
 * Writes generated source text for a PortCollection model element into ctx.Scalares, using
 * ctx.Scalacache to map each element to the variable name chosen for it. The Drools pointcut is
 * written in two passes: pointcut2droolsPass1 caches "$" plus the name and writes the "Decl"
 * pattern with the attribute constraints, and pointcut2droolsPass2 reads that cached name to bind
 * the element and match its ids and service. generateDeclare and generatePerJoinPointStrategy also
 * cache a name, which pass2set and the global, per-role and per-element strategies read back, so
 * one of them must run first. Several methods recurse into the PortId children in ids after
 * handling this element.
 */
package JalnoDex.art_relaxed.type_relaxed
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._


trait PortCollectionAspect extends AbstractPortAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.type_relaxed.PortCollection {  
  def Scalaids : java.util.List[art_relaxed.type_relaxed.PortId] = {
      // Wraps the list from getIds in a RichKermetaList, giving Kermeta collection operations such
      // as each that the generators below call on it.
      return new kermeta.standard.JavaConversions.RichKermetaList[art_relaxed.type_relaxed.PortId](getIds)
  }
  // Replaces the whole content of the ids list
  def Scalaids_=(value : java.util.List[art_relaxed.type_relaxed.PortId]) : Boolean = {
      // Clearing before addAll makes this a replacement, not an append; the Boolean result is
      // addAll's, which by the java.util contract is false when value is empty.
      getIds.clear()
      getIds.addAll(value)
  }
  override def pointcut2droolsPass1(ctx: JalnoDex.art_relaxed.Context)  : Unit = {
      // number of constraints already written, used to place the separators
      var i : Int = 0
      var varName : String = ctx.getGenerateName(this)
      // The cached "$" prefix carries into pass 2: for a name p1, pass 1 opens "$p1Decl:
      // art.type.PortCollection(" and pass 2 writes "$p1: art.type.PortCollection(this ==
      // $p1Decl".
      ctx.Scalacache.put(this, "$".plus(varName))
      ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.PortCollection("))
      if (kermeta.standard.RichFactory.isVoid(Scalarole).not()) {
        // The counter puts ", " only between constraints: with role and uri set and protocol void,
        // the output is the role constraint, ", ", then the uri constraint.
        if (i > 0) ctx.Scalares.append(", ")
        // The value is turned into a string with + "" and handed to ctx.convert, whose output is
        // appended directly after the attribute name.
        ctx.Scalares.append("role".replace("~", "").plus(ctx.convert(Scalarole + "")))
        i = i + 1
      }
      if (kermeta.standard.RichFactory.isVoid(Scalaprotocol).not()) {
        if (i > 0) ctx.Scalares.append(", ")
        ctx.Scalares.append("protocol".replace("~", "").plus(ctx.convert(Scalaprotocol + "")))
        i = i + 1
      }
      if (kermeta.standard.RichFactory.isVoid(Scalauri).not()) {
        if (i > 0) ctx.Scalares.append(", ")
        ctx.Scalares.append("uri".replace("~", "").plus(ctx.convert(Scalauri + "")))
        i = i + 1
      }
      if (kermeta.standard.RichFactory.isVoid(Scalaname).not()) {
        if (i > 0) ctx.Scalares.append(", ")
        ctx.Scalares.append("name".replace("~", "").plus(ctx.convert(Scalaname + "")))
        i = i + 1
      }
      ctx.Scalares.append(")\n")
      // Children are visited after this pattern's closing ")\n", so their Decl patterns follow
      // this one.
      if (Scalaids.size().isGreater(0)) Scalaids.each{c => c.pointcut2droolsPass1(ctx)}
  }
  override def generatePerJoinPointStrategy(ctx: JalnoDex.art_relaxed.Context)  : Unit = {
      var na : String = ctx.getGenerateName(this)
      ctx.Scalacache.put(this, na)
      // The null guard keeps an instance that already exists and only creates one when the
      // variable is still unset.
      ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
      ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortCollection();\n"))
      if (Scalaids.size().isGreater(0)) Scalaids.each{c => c.generatePerJoinPointStrategy(ctx)}
  }
  override def pass2set(ctx: JalnoDex.art_relaxed.Context)  : Unit = {
      // The role value is placed between double quotes as a Java string literal in the generated
      // setter call.
      if (kermeta.standard.RichFactory.isVoid(Scalarole).not()) ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".set").plus("Role").plus("(\"").plus(Scalarole + "").plus("\");\n"))
      if (kermeta.standard.RichFactory.isVoid(Scalaprotocol).not()) ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".set").plus("Protocol").plus("(\"").plus(Scalaprotocol + "").plus("\");\n"))
      if (kermeta.standard.RichFactory.isVoid(Scalauri).not()) ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".set").plus("Uri").plus("(\"").plus(Scalauri + "").plus("\");\n"))
      if (kermeta.standard.RichFactory.isVoid(Scalaname).not()) ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".set").plus("Name").plus("(\"").plus(Scalaname + "").plus("\");\n"))
// Each id is added through the name cached for it, so the ids need cache entries from an earlier
// pass; with no ids nothing is written.
Scalaids.each{c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".get").plus("Ids").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[java.lang.String]).plus(");\n"))}
      // Unlike the string attributes, the service is referenced by its cached variable name,
      // without quotes.
      if (kermeta.standard.RichFactory.isVoid(Scalaservice).not()) ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus(".set").plus("Service").plus("(").plus(ctx.Scalacache.get(Scalaservice).asInstanceOf[java.lang.String]).plus(");\n"))
      // Children's own setters come after this element's, so the add calls above refer to
      // variables that were declared but not yet filled.
      if (Scalaids.size().isGreater(0)) Scalaids.each{c => c.pass2set(ctx)}
  }
  override def generateGlobalStrategy(ctx: JalnoDex.art_relaxed.Context)  : Unit = {
      var na : String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
      // Looks the instance up in uniqueobjects under its variable name, and the block below
      // creates and registers it when missing, so later lookups under that key return the same
      // object.
      ctx.Scalares.append(na.plus(" = (art.type.PortCollection) uniqueobjects.get(\"").plus(na).plus("\");\n"))
      ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
      ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortCollection();\n"))
      ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
      ctx.Scalares.append("}\n")
  }
  override def generateDeclare(ctx: JalnoDex.art_relaxed.Context)  : Unit = {
      var na : String = ctx.getGenerateName(this)
      ctx.Scalacache.put(this, na)
      ctx.Scalares.append("art.type.PortCollection".plus(" ").plus(na).plus(" = null;\n"))
      if (Scalaids.size().isGreater(0)) Scalaids.each{c => c.generateDeclare(ctx)}
  }
  override def pointcut2droolsPass2(ctx: JalnoDex.art_relaxed.Context)  : Unit = {
      var varName : String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
      ctx.Scalares.append(varName.plus(": art.type.PortCollection("))
      ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
      // For ids cached as $a and $b, this adds ", ids contains $aDecl, ids contains $bDecl" to the
      // pattern.
      if (Scalaids.size().isGreater(0)) Scalaids.each {o : art_relaxed.type_relaxed.PortId =>{
          ctx.Scalares.append(", ")
          ctx.Scalares.append("ids".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[java.lang.String]).plus("Decl"))
      }}
      if (kermeta.standard.RichFactory.isVoid(Scalaservice).not()) {
          ctx.Scalares.append(", ")
          // Ties the pattern's service to the Decl binding of the service element, whose name must
          // already be cached.
          ctx.Scalares.append("service".replace("~", "").plus(" == ").plus(ctx.Scalacache.get(Scalaservice).asInstanceOf[java.lang.String]).plus("Decl"))
      }
      ctx.Scalares.append(")\n")
      if (Scalaids.size().isGreater(0)) Scalaids.each{c => c.pointcut2droolsPass2(ctx)}
  }
  override def generatePerRoleStrategy(ctx: JalnoDex.art_relaxed.Context,baseIDs : java.util.List[String])  : Unit = {
      var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
      // The scope map pairs each base id's name with the generated variable of the same name, so
      // two scopes count as equal only when every name is bound to equal objects.
      ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
      baseIDs.each {id : java.lang.String =>{
          ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
      }}
      // The scope map is itself the key in perRole, so each distinct set of role bindings gets its
      // own name-to-instance map, created empty on first use.
      ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
      ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
      ctx.Scalares.append("}\n")
      // The cached name, not the scope name, keys the instance inside that scope's map.
      var na : java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
      ctx.Scalares.append(na.plus(" = (art.type.PortCollection) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
      ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
      ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortCollection();\n"))
      ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
      ctx.Scalares.append("}\n")
  }
  override def generatePerElementStrategy(ctx: JalnoDex.art_relaxed.Context,baseIDs : java.util.List[String])  : Unit = {
      var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
      // Keying on a set of bound objects drops the names, so the same objects under different base
      // ids land in one scope.
      ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
      baseIDs.each {id : java.lang.String =>{
          ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
      }}
      ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
      ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
      ctx.Scalares.append("}\n")
      var na : java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
      ctx.Scalares.append(na.plus(" = (art.type.PortCollection) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
      ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
      ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPortCollection();\n"))
      ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
      ctx.Scalares.append("}\n")
  }
   override  def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
   
   // Resolves the class definition by its qualified name and returns null when none is found;
   // otherwise it wraps the definition in a new Class.
   var cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.PortCollection")
   if(cd == null){ null }
   else {
   var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
   cl.setTypeDefinition(cd)
   cl
   }
   }

}

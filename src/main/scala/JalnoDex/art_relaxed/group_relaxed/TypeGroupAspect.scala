/*
 * Generates text for one TypeGroup model element and appends it to the shared output buffer
 * reached through richAspect(ctx). Each element's generated variable name is stored in a shared
 * cache keyed by the element. The reading methods (pass2set, pointcut2droolsPass2,
 * generateGlobalStrategy and the per-element and per-role strategies) expect an earlier put for
 * this group and for every type or subgroup they reference. Those puts come from
 * pointcut2droolsPass1, generatePerJoinPointStrategy or generateDeclare, and a later put
 * overwrites an earlier one. Most methods recurse into subgroups after handling the group itself.
 */
package JalnoDex.art_relaxed.group_relaxed
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.JavaConversions._
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
import _root_.art_relaxed.group_relaxed.TypeGroup
import _root_.art_relaxed.type_relaxed.ComponentType
abstract trait TypeGroupAspect
 extends GroupAspect with fr . irisa . triskell . kermeta . language . structureJalnoDex . aspect . ObjectAspect with TypeGroup with ScalaObject{
/**
 * Returns null when the reflexivity loader has no metaclass under this qualified name. Otherwise
 * it wraps the found definition in a freshly created Class.
 */
override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
		var cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.group_relaxed.TypeGroup")
		if (cd == null) {
			return null
		}
		var cl = createClass
		cl.setTypeDefinition(cd)
		return cl
	}
def ScalasubGroups : java.util.List[art_relaxed.group_relaxed.TypeGroup] = new RichKermetaList(this.getSubGroups)
/**
 * Replaces the contents in place by clearing and then adding all, so the underlying list object is
 * kept.
 */
def ScalasubGroups_= (value : java.util.List[art_relaxed.group_relaxed.TypeGroup]) = {this.getSubGroups.clear
this.getSubGroups.addAll(value)}
def Scalatypes : java.util.List[art_relaxed.type_relaxed.ComponentType] = new RichKermetaList(this.getTypes)
def Scalatypes_= (value : java.util.List[art_relaxed.type_relaxed.ComponentType]) = {this.getTypes.clear
this.getTypes.addAll(value)}
override def pointcut2droolsPass1 (ctx : JalnoDex.art_relaxed.Context) = {
			// Counts the attributes emitted so far, so a ", " separator goes before every
			// attribute after the first.
			var i : Integer = 0

			var varName : String = null
			varName = ctx.getGenerateName(this)
			 // Caches the name with a "$" prefix, e.g. "tg1" becomes "$tg1". pass2set then uses
			 // that cached value as the receiver of its generated calls.
			 richAspect(ctx).Scalacache.put(this,"$".plus(varName))
			// generate matching
			richAspect(ctx).Scalares.append("$".plus(varName).plus("Decl: ").plus("art.group.TypeGroup("))
			// The name constraint is emitted only when a name is set; otherwise the pattern body
			// stays empty.
			if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
				if (i.isGreater(0)) {
				richAspect(ctx).Scalares.append(", ")
			}
				richAspect(ctx).Scalares.append("name".replace("~", "").plus(ctx.convert("" + this.Scalaname + "" /* art.group.TypeGroup */ )))
				i = i.plus(1)
			}
			richAspect(ctx).Scalares.append(")\n")
			// Subgroups are visited after this pattern's closing ")\n" is written, so each child's
			// pattern follows its parent's.
			if (ScalasubGroups.size().isGreater(0)) {
				asBuffer(ScalasubGroups).each{c : TypeGroup => c.pointcut2droolsPass1(ctx)}
			}
		}

override def pass2set (ctx : JalnoDex.art_relaxed.Context) = {
			if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
				// With cache "$tg1" and name "G", this emits `$tg1.setName("G");`.
				richAspect(ctx).Scalares.append(richAspect(ctx).Scalacache.get(this).plus(".set").plus("Name").plus("(\"").plus("" + this.Scalaname + "" /* art.group.TypeGroup */ ).plus("\");\n"))
			}
			// Every component type must already have a cache entry, or the lookup result is
			// concatenated into the add call as is.
			asBuffer(Scalatypes).each{c : ComponentType => richAspect(ctx).Scalares.append(richAspect(ctx).Scalacache.get(this).plus(".get").plus("Types").plus("().add(").plus(richAspect(ctx).Scalacache.get(c.asInstanceOf[ScalaObject])).plus(");\n"))}
			asBuffer(ScalasubGroups).each{c : TypeGroup => richAspect(ctx).Scalares.append(richAspect(ctx).Scalacache.get(this).plus(".get").plus("SubGroups").plus("().add(").plus(richAspect(ctx).Scalacache.get(c.asInstanceOf[ScalaObject])).plus(");\n"))}
			// Recursion comes after this group's own add lines, so a parent's statements are all
			// emitted before any of its children's.
			if (ScalasubGroups.size().isGreater(0)) {
				asBuffer(ScalasubGroups).each{c : TypeGroup => c.pass2set(ctx)}
			}
		}

override def generatePerJoinPointStrategy (ctx : JalnoDex.art_relaxed.Context) = {
			var na = ctx.getGenerateName(this)
			richAspect(ctx).Scalacache.put(this,na)
			// Emits lazy creation, so the object is built only when the declared variable is still
			// null.
			richAspect(ctx).Scalares.append("if (".plus(na).plus(" == null)\n"))
			richAspect(ctx).Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createTypeGroup();\n"))
			if (ScalasubGroups.size().isGreater(0)) {
				asBuffer(ScalasubGroups).each{c : TypeGroup => c.generatePerJoinPointStrategy(ctx)}
			}
		}

override def generateDeclare (ctx : JalnoDex.art_relaxed.Context) = {
			var na = ctx.getGenerateName(this)
			richAspect(ctx).Scalacache.put(this,na)
			// Emits a null-initialised declaration, which later strategy code assigns.
			richAspect(ctx).Scalares.append("art.group.TypeGroup".plus(" ").plus(na).plus(" = null;\n"))
			if (ScalasubGroups.size().isGreater(0)) {
				asBuffer(ScalasubGroups).each{c : TypeGroup => c.generateDeclare(ctx)}
			}
		}

override def generateGlobalStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit = {
			// Emits code that reuses an object stored under the variable's own name in
			// uniqueobjects, creating and registering one only if absent. Unlike the other
			// generators, this method does not recurse into subgroups.
			var na : String = richAspect(ctx).Scalacache.get(this)
			richAspect(ctx).Scalares.append(na.plus(" = (art.group.TypeGroup) uniqueobjects.get(\"").plus(na).plus("\");\n"))
			richAspect(ctx).Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
			richAspect(ctx).Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createTypeGroup();\n"))
			richAspect(ctx).Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
			richAspect(ctx).Scalares.append("}\n")}

override def pointcut2droolsPass2 (ctx : JalnoDex.art_relaxed.Context) = {
			//varName : art.group.TypeGroup(this == varNameDecl, types contains t1Decl);
			var varName : String = richAspect(ctx).Scalacache.get(this)
			richAspect(ctx).Scalares.append(varName.plus(": art.group.TypeGroup("))
			// The "this ==" constraint always comes first, so every types or subGroups "contains"
			// constraint below is preceded by a comma.
			richAspect(ctx).Scalares.append("this == ".plus(varName).plus("Decl"))
			if (Scalatypes.size().isGreater(0)) {
				asBuffer(Scalatypes).each{o : ComponentType => richAspect(ctx).Scalares.append(", ")
				richAspect(ctx).Scalares.append("types".replace("~","").plus(" contains ").plus(richAspect(ctx).Scalacache.get(o.asInstanceOf[ScalaObject])).plus("Decl"))}
			}
			if (ScalasubGroups.size().isGreater(0)) {
				asBuffer(ScalasubGroups).each{o : TypeGroup => richAspect(ctx).Scalares.append(", ")
				richAspect(ctx).Scalares.append("subGroups".replace("~","").plus(" contains ").plus(richAspect(ctx).Scalacache.get(o.asInstanceOf[ScalaObject])).plus("Decl"))}
			}
			richAspect(ctx).Scalares.append(")\n")
			// If there is some subgroups...
			if (ScalasubGroups.size().isGreater(0)) {
				// Child patterns are emitted only after this group's pattern is closed.
				asBuffer(ScalasubGroups).each{c : TypeGroup => c.pointcut2droolsPass2(ctx)}
			}
		}

override def generatePerElementStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
			// The scope name is derived from the generated name, e.g. "scope_tg1". Each base ID is
			// added to the set as an unquoted expression, so it refers to a variable in the
			// generated code.
			var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
			richAspect(ctx).Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
			asBuffer(baseIDs).each {id : String =>
			richAspect(ctx).Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
		}
			// The set of base IDs is the key into perElem, and it maps to a per-scope map from
			// variable name to object, created on first use.
			richAspect(ctx).Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
			richAspect(ctx).Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
			richAspect(ctx).Scalares.append("}\n")
			var na = richAspect(ctx).Scalacache.get(this)
			// Looks the object up by its cached name inside that scope's map and creates and
			// stores one only when none exists.
			richAspect(ctx).Scalares.append(na.plus(" = (art.group.TypeGroup) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
			richAspect(ctx).Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
			richAspect(ctx).Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createTypeGroup();\n"))
			richAspect(ctx).Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
			richAspect(ctx).Scalares.append("}\n")}

override def generatePerRoleStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
			var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
			// Unlike the per-element variant, the scope key is a map from each ID, quoted as a
			// string, to its value.
			richAspect(ctx).Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
			asBuffer(baseIDs).each {id : String =>
			richAspect(ctx).Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		}
			richAspect(ctx).Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
			richAspect(ctx).Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
			richAspect(ctx).Scalares.append("}\n")
			// Reads the same cached name as the per-element variant, so the lookup and the put use
			// one key within each role scope.
			var na : String = richAspect(ctx).Scalacache.get(this)
			richAspect(ctx).Scalares.append(na.plus(" = (art.group.TypeGroup) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
			richAspect(ctx).Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
			richAspect(ctx).Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createTypeGroup();\n"))
			richAspect(ctx).Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
			richAspect(ctx).Scalares.append("}\n")}


}

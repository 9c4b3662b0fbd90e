/*
 * Adds code-generation passes to the relaxed Node model element. Each pass appends Java or Drools
 * rule text to the shared buffer ctx.Scalares. ctx.Scalacache maps model elements to their
 * generated variable names, and passes either store a name in it or read one back. Each pass
 * writes this node's text first and then, if there are components, runs the same pass on each
 * component with the same context. pointcut2droolsPass1 stores "$" plus the name, while
 * generateDeclare and generatePerJoinPointStrategy store the plain name, so which of these ran
 * last decides the form that later cache-reading passes emit.
 */
package JalnoDex.art_relaxed.distrib_relaxed
import art_relaxed.distrib_relaxed.Node
import JalnoDex.art_relaxed.NamedElementAspect
import kermeta.utils.ReflexivityLoader
import JalnoDex.art_relaxed.Context
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect

import kermeta.standard.JavaConversions 
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.PrimitiveConversion._
//
// Aspect section
//
/**
* Code generation aspect for a node of the distributed model
*/
trait NodeAspect
	extends 	NamedElementAspect with
	/* Inheritance */	ObjectAspect with
	/* Inheritance */	Node
{
	/**
	* Getter / Setter for the property "components"
	*/
	def Scalacomponents : java.util.List[art_relaxed.instance_relaxed.ComponentInstance] = new JavaConversions.RichKermetaList(this.getComponents)
	/**
	 * Replaces the node's component list rather than appending: it is cleared first, then refilled
	 * with the elements of value in their order.
	 */
	def Scalacomponents_= (value : java.util.List[art_relaxed.instance_relaxed.ComponentInstance]) = {
		this.getComponents.clear
		this.getComponents.addAll(value)
	}
	/**
	* Getter / Setter for the property "uri"
	*/
	def Scalauri : String = this.getUri
	def Scalauri_= (value : String) : Unit = {
		 this.setUri(value)
	}
			
	/**
	* Collect all the creation pointcuts from this node
	*/
	override 		def pointcut2droolsPass1(ctx : Context) : Unit = {
	
		/** Local variable definitions */
		var i : Integer = 0
		// The name is stored prefixed with "$", Drools variable style, and the same prefixed form
		// is used in the "Decl" binding written next.
		var varName: String =  (ctx).getGenerateName(this)
		/** Begin statements */
		(ctx).Scalacache.put(this,"$".plus(varName))
		(ctx).Scalares.append("$".plus(varName).plus("Decl: ").plus("art.distrib.Node("))
		// i counts the attributes already written, so a ", " separator goes only between
		// attributes. With varName "n1" and both uri and name set, the line is "$n1Decl:
		// art.distrib.Node(uri" + convert(uri) + ", name" + convert(name) + ")".
		if({kermeta.standard.RichFactory.isVoid(this.Scalauri)}.not) {
			// On this first branch i is still 0, so the separator is never written here.
			if(i.isGreater(0)){ (ctx).Scalares.append(", ") }
			(ctx).Scalares.append("uri".replace("~", "").plus((ctx).convert(this.Scalauri+"")))
			i = i.plus(1)
		}
		// When uri was void, i is 0 and name is written with no leading separator.
		if({kermeta.standard.RichFactory.isVoid(this.Scalaname)}.not) {
			if(i.isGreater(0)){ (ctx).Scalares.append(", ") }
			(ctx).Scalares.append("name".replace("~", "").plus((ctx).convert(this.Scalaname+"")))
			i = i.plus(1)
		}
		(ctx).Scalares.append(")\n")
		// Components get their own declarations after this node's closing ")\n", so each pattern
		// stays on its own line.
		if((this.Scalacomponents.size).isGreater(0)) {
			JavaConversions.asBuffer(this.Scalacomponents).each{c : art_relaxed.instance_relaxed.ComponentInstance => {
				 {c}.pointcut2droolsPass1(ctx)
			}}
		}
	
	}

	
	/**
	* Set the value for the attibutes and properties
	*/
	override 		def pass2set(ctx : Context) : Unit = {
	
		/** Local variable definitions */
		/** Begin statements */
		if({kermeta.standard.RichFactory.isVoid(this.Scalauri)}.not) {
			(ctx).Scalares.append((ctx).Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Uri").plus("(\"").plus(this.Scalauri+"").plus("\");\n"))
		}
		// Emits e.g. n1.setName("value"); using the cached name from an earlier pass. The value is
		// placed between the quotes as it is.
		if({kermeta.standard.RichFactory.isVoid(this.Scalaname)}.not) {
			(ctx).Scalares.append((ctx).Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Name").plus("(\"").plus(this.Scalaname+"").plus("\");\n"))
		}
		// Each component must already have a cached name. A component without one gives
		// null from get, which is written as "null".
		JavaConversions.asBuffer(this.Scalacomponents).each{c : art_relaxed.instance_relaxed.ComponentInstance => {
			(ctx).Scalares.append((ctx).Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Components").plus("().add(").plus((ctx).Scalacache.get(c).asInstanceOf[String]).plus(");\n"))
		}}
		// Component setters run only after all of this node's add lines, so every component's own
		// settings follow the node's list building.
		if((this.Scalacomponents.size).isGreater(0)) {
			JavaConversions.asBuffer(this.Scalacomponents).each{c : art_relaxed.instance_relaxed.ComponentInstance => {
				 {c}.pass2set(ctx)
			}}
		}
	
	}

	
	/**
	*	Create the node depending on the join point
	*/
	override 		def generatePerJoinPointStrategy(ctx : Context) : Unit = {
	
		/** Local variable definitions */
		var na: String =  (ctx).getGenerateName(this)
		/** Begin statements */
		(ctx).Scalacache.put(this,na)
		(ctx).Scalares.append("if (".plus(na).plus(" == null)\n"))
		(ctx).Scalares.append("\t".plus(na).plus(" = art.distrib.DistribFactory.eINSTANCE.createNode();\n"))
		// The emitted null check keeps any node already held in the variable and creates one only
		// when it is unset. Components then get the same treatment.
		if((this.Scalacomponents.size).isGreater(0)) {
			JavaConversions.asBuffer(this.Scalacomponents).each{c : art_relaxed.instance_relaxed.ComponentInstance => {
				 {c}.generatePerJoinPointStrategy(ctx)
			}}
		}
	
	}

	
	/**
	*	Declare the variable for the node
	*/
	override 		def generateDeclare(ctx : Context) : Unit = {
	
		/** Local variable definitions */
		var na: String =  (ctx).getGenerateName(this)
		/** Begin statements */
		(ctx).Scalacache.put(this,na)
		(ctx).Scalares.append("art.distrib.Node".plus(" ").plus(na).plus(" = null;\n"))
		// Declaring each variable as null is what lets the null check emitted by
		// generatePerJoinPointStrategy create the object on first use.
		if((this.Scalacomponents.size).isGreater(0)) {
			JavaConversions.asBuffer(this.Scalacomponents).each{c : art_relaxed.instance_relaxed.ComponentInstance => {
				 {c}.generateDeclare(ctx)
			}}
		}
	
	}

	
	/**
	*	Gets the global instance from unique object table, and creates one ifit does not exist
	*/
	override 		def generateGlobalStrategy(ctx : Context) : Unit = {
	
		/** Local variable definitions */
		var na: String =  (ctx).Scalacache.get(this).asInstanceOf[String]
		/** Begin statements */
		(ctx).Scalares.append(na.plus(" = (art.distrib.Node) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		(ctx).Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		(ctx).Scalares.append("\t".plus(na).plus(" = art.distrib.DistribFactory.eINSTANCE.createNode();\n"))
		(ctx).Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		(ctx).Scalares.append("}\n")
	
	}

	/**
	*	Emit the matching pattern of the node and its components
	*/
	override def pointcut2droolsPass2(ctx : Context) : Unit = {
	
		// Expects pointcut2droolsPass1 to have cached "$n1", giving "$n1: art.distrib.Node(this ==
		// $n1Decl" and binding this pattern to the declared node.
		var varName: String =  (ctx).Scalacache.get(this).asInstanceOf[String]
		(ctx).Scalares.append(varName.plus(": art.distrib.Node("))
		(ctx).Scalares.append("this == ".plus(varName).plus("Decl"))
		// Each component adds a constraint such as ", components contains $c1Decl", using the name
		// cached for that component.
		if((this.Scalacomponents.size).isGreater(0)) {
			JavaConversions.asBuffer(this.Scalacomponents).each{o : art_relaxed.instance_relaxed.ComponentInstance => {
				{(ctx).Scalares.append(", ")}
				{(ctx).Scalares.append("components".replace("~", "").plus(" contains ").plus((ctx).Scalacache.get(o).asInstanceOf[String]).plus("Decl"))}
			}}
		}
		(ctx).Scalares.append(")\n")
		// Component patterns are emitted after this node's pattern is closed.
		if((this.Scalacomponents.size).isGreater(0)) {
			JavaConversions.asBuffer(this.Scalacomponents).each{c : art_relaxed.instance_relaxed.ComponentInstance => {
				 {c}.pointcut2droolsPass2(ctx)
			}}
		}
	
	}
	
	/**
	*	Gets the instance scoped by role, and creates one if it does not exist
	*/
	override def generatePerRoleStrategy(ctx : Context,baseIDs : java.util.List[java.lang.String]) : Unit = {
		// Builds a map from each base id to the variable of the same name. Given baseIDs
		// ["a","b"], it emits scope_n.put("a", a); and scope_n.put("b", b);. The map is then the
		// key into perRole.
		var scopeName: String =  "scope_".plus((ctx).getGenerateName(this))
		(ctx).Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		JavaConversions.asBuffer(baseIDs).each{id:java.lang.String => {
			(ctx).Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		}}
		(ctx).Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		(ctx).Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		(ctx).Scalares.append("}\n")
		// Inside the role's map, the node is looked up and stored under its cached name, so each
		// role scope holds its own instance.
		var na: String =  (ctx).Scalacache.get(this).asInstanceOf[String]
		(ctx).Scalares.append(na.plus(" = (art.distrib.Node) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		(ctx).Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		(ctx).Scalares.append("\t".plus(na).plus(" = art.distrib.DistribFactory.eINSTANCE.createNode();\n"))
		(ctx).Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		(ctx).Scalares.append("}\n")
	}
	
	/**
	*	Gets the instance scoped by element, and creates one if it does not exist
	*/
	override def generatePerElementStrategy(ctx : Context,baseIDs : java.util.List[java.lang.String]) : Unit = {
		// Here the scope key is a set of the base-id values. It keeps no id names, and duplicates
		// collapse.
		var scopeName: String =  "scope_".plus((ctx).getGenerateName(this))
		(ctx).Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		JavaConversions.asBuffer(baseIDs).each{id:java.lang.String => {
			(ctx).Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
		}}
		(ctx).Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		(ctx).Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		(ctx).Scalares.append("}\n")
		// As in the per-role case, the node is keyed by its cached name within the map chosen by
		// the element scope.
		var na: String =  (ctx).Scalacache.get(this).asInstanceOf[String]
		(ctx).Scalares.append(na.plus(" = (art.distrib.Node) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		(ctx).Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		(ctx).Scalares.append("\t".plus(na).plus(" = art.distrib.DistribFactory.eINSTANCE.createNode();\n"))
		(ctx).Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		(ctx).Scalares.append("}\n")
	}
	/**
	 * Returns null when the loader has no metaclass for the name. Otherwise it wraps the found
	 * definition in a newly created Class.
	 */
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("art_relaxed.distrib_relaxed.Node")
		if (cd == null) return null
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}

}

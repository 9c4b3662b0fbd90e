/*
 * Builds source-like text, one statement per line, that recreates property values on objects. It
 * appends to the shared res buffer and names objects through the cache map. Both fields start
 * null, so callers must assign them before calling either generate method. getGenerateName hands
 * out successive names from the counter i, which callers can register in the cache.
 */
package JalnoDex
package smartadapters4ART.adaptations

import _root_.kermeta.standard.JavaConversions._
import _root_.kermeta.standard.PrimitiveConversion._
trait ContextAspect extends fr.irisa.triskell.kermeta.language.structure.ObjectAspect with Context { 

	
	//Attribute declaration
	var  res : scala.collection.mutable.StringBuilder = _
	def KergetRes() : scala.collection.mutable.StringBuilder = {
		this.res
	}
	def KersetRes(arg : scala.collection.mutable.StringBuilder) : Unit = {
		res = arg
	}
	def Scalares : scala.collection.mutable.StringBuilder = this.KergetRes()
	def Scalares_=(value: scala.collection.mutable.StringBuilder) : Unit = this.KersetRes(value)
	
	
	/**
	 * Maps each model object to the variable name that stands for it in the output. It is used for
	 * the target object and, when ref is true, for the values.
	 */
	var  cache : java.util.HashMap[Object, String] = _
	def KergetCache() : java.util.HashMap[Object, String] = {
		this.cache
	}
	def KersetCache(arg : java.util.HashMap[Object, String]) : Unit = {
		cache = arg
	}
	def Scalacache : java.util.HashMap[Object, String] = this.KergetCache()
	def Scalacache_=(value: java.util.HashMap[Object, String]) : Unit = this.KersetCache(value)
	
	
	/**
	 * Counter behind getGenerateName. It stays null until the first call.
	 */
	var  i : java.lang.Integer = _
	def KergetI() : java.lang.Integer = {
		this.i
	}
	def KersetI(arg : java.lang.Integer) : Unit = {
		i = arg
	}
	def Scalai : java.lang.Integer = this.KergetI()
	def Scalai_=(value: java.lang.Integer) : Unit = this.KersetI(value)
	

	//Method declaration
	def generateSetMany(objecttoSet : Object, propertyName : String, str : java.lang.Boolean, vals : java.util.List[Object], ref : java.lang.Boolean, cast1 : String, cast2 : String) : Unit = {{
		
		
		
		// With cache {o->"s0", a->"s1", b->"s2"}, propertyName "Items", ref true, str false and
		// vals [a, b], this emits "s0.getItems().add(s1);" and "s0.getItems().add(s2);". An empty
		// list emits nothing.
		vals.each{ v : Object  => {
			this.Scalares.append(this.Scalacache.get( objecttoSet))
			this.Scalares.append(".get")
			this.Scalares.append(propertyName)
			this.Scalares.append("().add(")
			// When str is true, the value is wrapped in double quotes.
			if(str){{
				this.Scalares.append("\"")
			}}
			if(ref){{
				this.Scalares.append(this.Scalacache.get( v))
			}} else {{
				// When ref is false, the value's own string form is written instead of a cached
				// name.
				this.Scalares.append(v + "")
			}}
			if(str){{
				this.Scalares.append("\"")
			}}
			this.Scalares.append(");\n")
		}}
	}}
	
	//Method declaration
	def generateSetOne(objecttoSet : Object, propertyName : String, str : java.lang.Boolean, `val` : Object, ref : java.lang.Boolean, cast1 : String, cast2 : String) : Unit = {{
		
		
		
		
		
		// A void value emits no statement at all, so the property is left unset.
		if(_root_.kermeta.standard.RichFactory.isVoid(`val`).not()){{
			
			
			
			// With o named "s0", propertyName "Name", str true, ref false and the value "x", this
			// emits s0.setName("x"); followed by a newline.
			this.Scalares.append(this.Scalacache.get( objecttoSet) )
			
			this.Scalares.append(".set")
			
			this.Scalares.append(propertyName)
			
			this.Scalares.append("(")
			
			
			
			if(str){{
				
				
				this.Scalares.append("\"")
			}}
			
			
			if(ref){{
				
				this.Scalares.append(this.Scalacache.get( `val`) )
				
			}} else {{
				
				this.Scalares.append(`val` + "" )
				
			}}
			
			
			if(str){{
				
				this.Scalares.append("\"")
				
				
			}}
			
			this.Scalares.append(");\n")
			
		}}
	}}
	
	//Method declaration
	def getGenerateName() : String = {
		var result : String = null
		
		// verify initialization of the new class reference created by aspect 
		if(_root_.kermeta.standard.RichFactory.isVoid((this.Scalai))){{
			
			// The first call starts numbering at zero.
			this.Scalai = (0.asInstanceOf[java.lang.Integer])
			
		}}
		
		
		// Successive calls return "s0", "s1", "s2", and so on.
		result = "s".plus(this.Scalai + "")
		
		this.Scalai = (this.Scalai).plus(1)
		
		result
	}
	
import _root_.fr.irisa.triskell.kermeta.language.structure.Class

	override def getMetaClass() : Class = {
		// Looks up the metaclass by its qualified name and returns null when none is found.
		val cd = _root_.kermeta.utils.ReflexivityLoader.getMetaClass("smartadapters4ART.adaptations.Context")
		if(cd==null) return null

		val cl = fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
		cl.setTypeDefinition(cd)
		cl
	}

}

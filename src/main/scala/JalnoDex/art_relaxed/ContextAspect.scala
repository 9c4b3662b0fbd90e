/*
 * Names model objects for generated text and builds comparison fragments from patterns.
 * getGenerateName returns a cached name if there is one; otherwise it uses the object's pid
 * attribute, or a fresh name from the counter i, and then escapes it. convert turns a value into
 * either an equality fragment or a regex match fragment. Each field has a Kerget/Kerset pair plus
 * a Scala-style getter and setter that delegate to them, so both routes read and write the same
 * var.
 */
package JalnoDex.art_relaxed
import java.util.HashMap
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.ObjectAspect
import ScalaImplicit.generated.ImplicitConversion._
import fr.irisa.triskell.kermeta.language.structure.Property
import kermeta.standard.PrimitiveConversion._
import kermeta.utils.ReflexivityLoader

import kermeta.standard.JavaConversions._ //the java collection and mutable disambiguation


trait ContextAspect extends ObjectAspect with Context with ScalaObject {
// attributes 
var res : StringBuilder = _
  def KergetRes() : StringBuilder = res
  def KersetRes(arg : StringBuilder) = res = arg
	def Scalares : StringBuilder = KergetRes()
    def Scalares_= (value : StringBuilder): Unit = KersetRes(value)
  
 var cache : HashMap[Object, String] = _
  def KergetCache() : HashMap[Object, String] = cache
  def KersetCache(arg : HashMap[Object, String]) = cache = arg
	def Scalacache : HashMap[Object, String] = KergetCache()
    def Scalacache_= (value : HashMap[Object, String]): Unit = KersetCache(value)
  
 var i : Integer = _
  def KergetI() : Integer = i
  def KersetI(arg : Integer) = i = arg
	def Scalai : Integer = KergetI()
    def Scalai_= (value : Integer): Unit = KersetI(value)
  
 var lastgenerateName : String = _
  def KergetLastgenerateName() : String = lastgenerateName
  def KersetLastgenerateName(arg : String) = lastgenerateName = arg
	def ScalalastgenerateName : String = KergetLastgenerateName()
    def ScalalastgenerateName_= (value : String): Unit = KersetLastgenerateName(value)
  
  
// operations  
def convert (`val` : String) : String = {
		// The default is an exact comparison, so abc gives == "abc".
		var result : String = " == ".plus("\"").plus(`val`).plus("\"")
		// Any * switches to a regex match with each * widened to .*, so a*b gives matches "a.*b".
		if(`val`.contains("*")){result = " matches ".plus("\"").plus(`val`.replace("*", ".*")).plus("\"")} 
		result
}   
  
    
       def getGenerateName (obj : Object) : String = {
    var res : String = null
      // A cache hit is returned as stored, skipping the escaping and the lastgenerateName update
      // below.
      res = Scalacache.get(obj)
      if((res == null.asInstanceOf[String]))
      { var metaClass : fr.irisa.triskell.kermeta.language.structure.Class = obj . getMetaClass(  )
        // Finds the attribute named pid among all of the class's attributes; prop stays null when
        // there is none.
        var prop : Property = metaClass . ScalaclassDefinition . ScalaallAttribute . select ((p : Property)  => {p . Scalaname == "pid"}) . one(  )
        if((prop != null.asInstanceOf[Property]))
        {
          res = obj.get(prop).asInstanceOf[String]
        }
        if((res == null.asInstanceOf[String]))
        {
          //We need to generate an ID
          if(kermeta.standard.RichFactory.isVoid(Scalai))
          {Scalai = 0}
          res = "s".plus(Scalai + "")
          Scalai = Scalai.plus(1)
        }
        // Underscores are doubled before dots become underscores, so a.b_c becomes a_b__c and an
        // original dot stays distinguishable from an original underscore.
        res = res.replace("_", "__").replace(".", "_")
        ScalalastgenerateName = res
      }
    res
  }
  
      override def getMetaClass (  ) : fr.irisa.triskell.kermeta.language.structure.Class = {
                  val cd = ReflexivityLoader.getMetaClass("art_relaxed.Context")
              // Returns null when no reflexive definition is registered for Context.
              if(cd == null) return null;
              var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
              cl.setTypeDefinition(cd)
              cl
  }
  
}

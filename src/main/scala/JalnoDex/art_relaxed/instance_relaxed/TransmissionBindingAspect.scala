/*
 * Emits text into ctx.Scalares() for a transmission binding: Drools pattern text in two pointcut
 * passes, and Java source that declares, creates and wires an art.instance.TransmissionBinding.
 * ctx.Scalacache() maps this object to its generated variable name. pointcut2droolsPass1,
 * generatePerJoinPointStrategy and generateDeclare store that name, and the other generators read
 * it back, so a storing method must run first. pass2set and pointcut2droolsPass2 also read names
 * cached for the client, server and serverInstance objects.
 */
package JalnoDex.art_relaxed.instance_relaxed
import art_relaxed.instance_relaxed.TransmissionBinding
import art_relaxed.type_relaxed.AbstractPort
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect

import fr.irisa.triskell.kermeta.language.structure.Class
import fr.irisa.triskell.kermeta.language.structure.ClassDefinition

import ScalaImplicit.generated.ImplicitConversion._

import kermeta.standard.RichFactory._
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import kermeta.utils.ReflexivityLoader
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._

import JalnoDex.art_relaxed.Context

trait TransmissionBindingAspect extends BindingAspect with ObjectAspect with TransmissionBinding with ScalaObject {
	
	override def pointcut2droolsPass1(ctx : Context) : Unit  = {
		// Counts attributes already written so that a comma goes before every attribute after the
		// first; id is the only attribute here, so the comma check sees 0.
		var i : java.lang.Integer = 0
		val varName = ctx.getGenerateName(this) 
		// The cached name carries a "$" prefix, which pointcut2droolsPass2 reads back; with
		// generated name b1 this pass writes "$b1Decl: art.instance.TransmissionBinding(", then
		// the id part if set, then ")".
		ctx.Scalacache().put(this,"$".plus(varName))
		ctx.Scalares().append( "$".plus(varName).plus("Decl: ").plus("art.instance.TransmissionBinding("))
		if(isVoid(this.Scalaid).not()) {
			if(i.isGreater(0)) {
				ctx.Scalares().append(", ")	
			}
			// The attribute text is "id" followed by whatever ctx.convert returns for the id
			// turned into a string.
			ctx.Scalares().append("id".replace("~","").plus(ctx.convert( "" + this.Scalaid + "")))
			i = i.plus(1)
		}
		ctx.Scalares().append( ")" + "\n")
	}
	
	override def generatePerJoinPointStrategy(ctx : Context) : Unit  = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache().put(this, na)
		// The emitted Java creates a binding only while the variable is still null, so code that
		// runs again reuses the first instance.
		ctx.Scalares().append("if (".plus(na).plus(" == null)" + "\n"))
		ctx.Scalares().append("	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createTransmissionBinding();" + "\n"))
	}
	
	/**
	 * Reads cached names for this binding and for client, server and serverInstance. Those objects
	 * must be cached before this runs, or "null" is written in their place.
	 */
	override def pass2set(ctx : Context) : Unit  = {
		if(isVoid(this.Scalaid).not()) {
			// With cached name b1 and id x this writes b1.setId("x"); each following reference
			// writes a setter taking the other object's cached name.
			ctx.Scalares().append( ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("Id").plus("(\"").plus("" + this.Scalaid + "").plus("\");" + "\n"))
		}
		if(isVoid(this.Scalaclient).not()) {
			ctx.Scalares().append( ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("Client").plus("(").plus(ctx.Scalacache().get(this.Scalaclient).asInstanceOf[String]).plus(");" + "\n"))
		}
		if(isVoid(this.Scalaserver).not()) {
			ctx.Scalares().append( ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("Server").plus("(").plus(ctx.Scalacache().get(this.Scalaserver).asInstanceOf[String]).plus(");" + "\n"))
		}
		if(isVoid(this.ScalaserverInstance).not()) {
			ctx.Scalares().append( ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("ServerInstance").plus("(").plus(ctx.Scalacache().get(this.ScalaserverInstance).asInstanceOf[String]).plus(");" + "\n"))
		}
	}
	
	/**
	 * Caches the plain name without "$", the form that generateGlobalStrategy and the per-element
	 * and per-role strategies read.
	 */
	override def generateDeclare(ctx : Context) : Unit  = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache().put(this, na)
		ctx.Scalares().append("art.instance.TransmissionBinding".plus(" ").plus(na).plus(" = null;" + "\n"))
	}
	
	override def generateGlobalStrategy(ctx : Context) : Unit  = {
		val na = ctx.Scalacache().get(this).asInstanceOf[String]
		// The emitted Java looks the object up in uniqueobjects, keyed by its own variable name,
		// and creates and stores it only when absent, so every run of that code shares one
		// instance.
		ctx.Scalares().append( na.plus(" = (art.instance.TransmissionBinding) uniqueobjects.get(\"").plus(na).plus("\");" + "\n"))
		ctx.Scalares().append( "if (".plus(" ").plus(na).plus(" ").plus("== null){" + "\n"))
		ctx.Scalares().append( "	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createTransmissionBinding();" + "\n"))
		ctx.Scalares().append( "	uniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");" + "\n"))
		ctx.Scalares().append( "}" + "\n")
	}
	
	override def pointcut2droolsPass2(ctx : Context) : Unit  = {
		// Reads the "$" name stored by pass 1; each set reference then adds ", field == <its
		// cached name>Decl", tying the pattern to the Decl variables that pass 1 wrote for those
		// objects.
		val varName = ctx.Scalacache().get(this).asInstanceOf[String] 
		ctx.Scalares().append( varName.plus(": " + "art.instance.TransmissionBinding("))
		ctx.Scalares().append("this == ".plus(varName).plus("Decl"))
		if(isVoid(this.Scalaclient).not()) {
			ctx.Scalares().append(", ")
			ctx.Scalares().append("client".replace("~","").plus(" == ").plus(ctx.Scalacache().get(this.Scalaclient).asInstanceOf[String]).plus("Decl"))
		}
		if(isVoid(this.Scalaserver).not()) {
			ctx.Scalares().append(", ")
			ctx.Scalares().append("server".replace("~","").plus(" == ").plus(ctx.Scalacache().get(this.Scalaserver).asInstanceOf[String]).plus("Decl"))
		}
		if(isVoid(this.ScalaserverInstance).not()) {
			ctx.Scalares().append(", ")
			ctx.Scalares().append("serverInstance".replace("~","").plus(" == ").plus(ctx.Scalacache().get(this.ScalaserverInstance).asInstanceOf[String]).plus("Decl"))
		}
		ctx.Scalares().append( ")" + "\n")
	}
	
	override def generatePerElementStrategy(ctx : Context,baseIDs : java.util.List[String]) : Unit  = {
		// The scope variable name is "scope_" plus a name from ctx.getGenerateName.
		var scopeName : String = "scope_".plus(
		ctx.getGenerateName(this))
		ctx.Scalares().append( "java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();" + "\n"))
		// Each base id is emitted unquoted, so the set holds the objects those variables refer to;
		// a Java HashSet compares by content, so the same base objects find the same entry in
		// perElem.
		baseIDs.each({id : String =>
		
			ctx.Scalares().append( scopeName.plus(".add(").plus(id).plus(");" + "\n"))
		
		})
		ctx.Scalares().append( "if (perElem.get(".plus(scopeName).plus(") == null){" + "\n"))
		ctx.Scalares().append( "	perElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());" + "\n"))
		ctx.Scalares().append( "}" + "\n")
		
		// Within the scope's inner map the binding is keyed by its variable name and created only
		// when missing.
		val na = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append( na.plus(" = (art.instance.TransmissionBinding) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");" + "\n"))
		ctx.Scalares().append( "if (".plus(" ").plus(na).plus(" ").plus("== null){" + "\n"))
		ctx.Scalares().append( "	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createTransmissionBinding();" + "\n"))
		ctx.Scalares().append( "	((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");" + "\n"))
		ctx.Scalares().append( "}" + "\n")	
	}
	
	override def generatePerRoleStrategy(ctx : Context,baseIDs : java.util.List[String]) : Unit  = {
		var scopeName : String = "scope_".plus(
		ctx.getGenerateName(this))
		ctx.Scalares().append( "java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();" + "\n"))
		// Each id becomes both a quoted key and the value, so id c writes scope_x.put("c", c); map
		// equality then depends on both role names and objects.
		baseIDs.each({id : String =>
		
			ctx.Scalares().append( scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");" + "\n"))
		
		})
		ctx.Scalares().append( "if (perRole.get(".plus(scopeName).plus(") == null){" + "\n"))
		ctx.Scalares().append( "	perRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());" + "\n"))
		ctx.Scalares().append( "}" + "\n")
		
		// Same lookup-or-create as the per-element strategy, but inside perRole.
		val na = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append( na.plus(" = (art.instance.TransmissionBinding) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");" + "\n"))
		ctx.Scalares().append( "if (".plus(" ").plus(na).plus(" ").plus("== null){" + "\n"))
		ctx.Scalares().append( "	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createTransmissionBinding();" + "\n"))
		ctx.Scalares().append( "	((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");" + "\n"))
		ctx.Scalares().append( "}" + "\n")	
	}
	
	//SCALA Code added
	
	def Scalaclient : AbstractPort = getClient()
	/**
	 * Scala property setters forward to setClient and setServer, which pass2set and pass2 then see
	 * through Scalaclient and Scalaserver.
	 */
	def Scalaclient_= (value : AbstractPort) : Unit = setClient(value)
	def Scalaserver : AbstractPort = getServer()
	def Scalaserver_= (value : AbstractPort) : Unit = setServer(value)
	
	/**
	 * Looks up the metaclass definition by its qualified name; returns null if none is found,
	 * otherwise a new Class whose type definition is that result.
	 */
	override def getMetaClass() : Class = {
		val cd : ClassDefinition = ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.TransmissionBinding")
		if (cd == null) return null
		else {
			var cl = createClass()
			cl.setTypeDefinition(cd)
			return cl
		}
	}
	
}

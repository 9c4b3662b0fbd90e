/*
 * Generates Drools rule text for a delegation binding. In the when-part, pass1 binds it as
 * $<name>Decl and matches its id, and pass2 ties it to its server instance. In the then-part,
 * generateDeclare declares a null variable, a strategy method fills it, and pass2set copies id and
 * server instance onto it. Every generation method appends to ctx.Scalares, and names pass between
 * methods through ctx.Scalacache.
 */
package JalnoDex.art_relaxed.instance_relaxed
import art_relaxed.instance_relaxed.DelegationBinding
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

trait DelegationBindingAspect extends BindingAspect with ObjectAspect with DelegationBinding with ScalaObject {
	
	/**
	 * Caches the name with a leading $ so pass2 can find it. The counter i would put a comma
	 * before each constraint after the first, but it is 0 at its only check, so no comma is
	 * written. Example: name db with an id gives $dbDecl: art.instance.DelegationBinding(id, then
	 * convert's output, then ).
	 */
	override def pointcut2droolsPass1(ctx : Context) : Unit  = {
		var i : java.lang.Integer = 0
		val varName = ctx.getGenerateName(this) 
		ctx.Scalacache().put(this,"$".plus(varName))
		ctx.Scalares().append( "$".plus(varName).plus("Decl: ").plus("art.instance.DelegationBinding("))
		if(isVoid(this.Scalaid).not()) {
			if(i.isGreater(0)) {
				ctx.Scalares().append(", ")	
			}
			// replace strips any ~ from the field name, and convert supplies the constraint text
			// for the id.
			ctx.Scalares().append("id".replace("~","").plus(ctx.convert( "" + this.Scalaid + "")))
			i = i.plus(1)
		}
		ctx.Scalares().append( ")" + "\n")
	}
	
	/**
	 * Caches the plain name over the $ form stored by pass1, so the then-part methods read a Java
	 * variable name. The emitted guard creates a binding only while the variable is still null.
	 */
	override def generatePerJoinPointStrategy(ctx : Context) : Unit  = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache().put(this, na)
		ctx.Scalares().append("if (".plus(na).plus(" == null)" + "\n"))
		ctx.Scalares().append("	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDelegationBinding();" + "\n"))
	}
	
	/**
	 * Reads names from the cache, so a declare or strategy method must already have cached this
	 * binding and, when one is set, its server instance. The id is put between quotes as it
	 * stands.
	 */
	override def pass2set(ctx : Context) : Unit  = {
		if(isVoid(this.Scalaid).not()) {
			ctx.Scalares().append( ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("Id").plus("(\"").plus("" + this.Scalaid + "").plus("\");" + "\n"))
		}
		if(isVoid(this.ScalaserverInstance).not()) {
			ctx.Scalares().append( ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("ServerInstance").plus("(").plus(ctx.Scalacache().get(this.ScalaserverInstance).asInstanceOf[String]).plus(");" + "\n"))
		}
	}
	
	override def generateDeclare(ctx : Context) : Unit  = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache().put(this, na)
		ctx.Scalares().append("art.instance.DelegationBinding".plus(" ").plus(na).plus(" = null;" + "\n"))
	}
	
	/**
	 * Emits code that reuses the object kept in uniqueobjects under this name and creates and
	 * stores one only when none is there, so every firing shares one binding per name.
	 */
	override def generateGlobalStrategy(ctx : Context) : Unit  = {
		val na = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append( na.plus(" = (art.instance.DelegationBinding) uniqueobjects.get(\"").plus(na).plus("\");" + "\n"))
		ctx.Scalares().append( "if (".plus(" ").plus(na).plus(" ").plus("== null){" + "\n"))
		ctx.Scalares().append( "	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDelegationBinding();" + "\n"))
		ctx.Scalares().append( "	uniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");" + "\n"))
		ctx.Scalares().append( "}" + "\n")
	}
	
	/**
	 * Reads the $ name from pass1 and restates the pattern as this == $nameDecl. Example: $db:
	 * art.instance.DelegationBinding(this == $dbDecl, serverInstance == $sDecl).
	 */
	override def pointcut2droolsPass2(ctx : Context) : Unit  = {
		val varName = ctx.Scalacache().get(this).asInstanceOf[String] 
		ctx.Scalares().append( varName.plus(": " + "art.instance.DelegationBinding("))
		ctx.Scalares().append("this == ".plus(varName).plus("Decl"))
		if(isVoid(this.ScalaserverInstance).not()) {
			ctx.Scalares().append(", ")
			ctx.Scalares().append("serverInstance".replace("~","").plus(" == ").plus(ctx.Scalacache().get(this.ScalaserverInstance).asInstanceOf[String]).plus("Decl"))
		}
		ctx.Scalares().append( ")" + "\n")
	}
	
	/**
	 * Keys perElem by a set of the base IDs, each written unquoted as a Java expression, so the
	 * same elements in any order share one binding. Example: IDs a and b emit scope_x.add(a); and
	 * scope_x.add(b);. An empty list yields an empty set, one key for all firings.
	 */
	override def generatePerElementStrategy(ctx : Context,baseIDs : java.util.List[String]) : Unit  = {
		var scopeName : String = "scope_".plus(
		ctx.getGenerateName(this))
		ctx.Scalares().append( "java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();" + "\n"))
		baseIDs.each({id : String =>
		
			ctx.Scalares().append( scopeName.plus(".add(").plus(id).plus(");" + "\n"))
		
		})
		ctx.Scalares().append( "if (perElem.get(".plus(scopeName).plus(") == null){" + "\n"))
		ctx.Scalares().append( "	perElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());" + "\n"))
		ctx.Scalares().append( "}" + "\n")
		
		val na = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append( na.plus(" = (art.instance.DelegationBinding) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");" + "\n"))
		ctx.Scalares().append( "if (".plus(" ").plus(na).plus(" ").plus("== null){" + "\n"))
		ctx.Scalares().append( "	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDelegationBinding();" + "\n"))
		ctx.Scalares().append( "	((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");" + "\n"))
		ctx.Scalares().append( "}" + "\n")	
	}
	
	/**
	 * Keys perRole by a map from each quoted ID to its value, so the same element under a
	 * different ID gets its own binding. Example: ID a emits scope_x.put("a", a);.
	 */
	override def generatePerRoleStrategy(ctx : Context,baseIDs : java.util.List[String]) : Unit  = {
		var scopeName : String = "scope_".plus(
		ctx.getGenerateName(this))
		ctx.Scalares().append( "java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();" + "\n"))
		baseIDs.each({id : String =>
		
			ctx.Scalares().append( scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");" + "\n"))
		
		})
		ctx.Scalares().append( "if (perRole.get(".plus(scopeName).plus(") == null){" + "\n"))
		ctx.Scalares().append( "	perRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());" + "\n"))
		ctx.Scalares().append( "}" + "\n")
		
		val na = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append( na.plus(" = (art.instance.DelegationBinding) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");" + "\n"))
		ctx.Scalares().append( "if (".plus(" ").plus(na).plus(" ").plus("== null){" + "\n"))
		ctx.Scalares().append( "	".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createDelegationBinding();" + "\n"))
		ctx.Scalares().append( "	((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");" + "\n"))
		ctx.Scalares().append( "}" + "\n")	
	}

	/**
	 * Returns null when the loader has no such metaclass; otherwise wraps it in a new Class.
	 */
	override def getMetaClass() : Class = {
		val cd : ClassDefinition = ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.DelegationBinding")
		if (cd == null) return null
		else {
			var cl = createClass()
			cl.setTypeDefinition(cd)
			return cl
		}
	}
	
}

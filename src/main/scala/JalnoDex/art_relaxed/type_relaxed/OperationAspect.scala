/*
 * Emits generated text into ctx.Scalares for an Operation model element: Drools pattern text for
 * pointcut matching in two passes, and Java source that declares, creates, shares and fills
 * art.type.Operation objects. Each method either stores the element's generated name in
 * ctx.Scalacache or reads it back, so the methods that put a name must run before the ones that
 * get it. Most methods then repeat the same step on the input parameters, then the output
 * parameters, after writing the operation's own text.
 */
package JalnoDex.art_relaxed.type_relaxed

import JalnoDex.art_relaxed.Context
import JalnoDex.art_relaxed.ModelElementAspect
import art_relaxed.type_relaxed.Operation
import art_relaxed.type_relaxed.Parameter
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
// Import Java
import java.util.List
import java.lang.Integer    
    /**
    * Code generation aspect for Operation.
    */
trait OperationAspect extends ModelElementAspect with ObjectAspect with Operation with ScalaObject
{

  
  /**
  * The Scala collection container for the containment reference input.
  */
def Scalainput : List[ Parameter] =
			{
				// Wraps getInput in a new RichKermetaList on each read, giving the Scala-side list
				// used throughout this trait.
				new RichKermetaList(getInput)
			}
			
def Scalainput_=(value : List[ Parameter]) =
	{
		// Clearing first makes this a full replacement: the old parameters are dropped, not merged
		// with value.
		getInput.clear
		getInput.addAll(value)
	}
	
  
  /**
  * The Scala collection container for the containment reference output.
  */
def Scalaoutput : List[ Parameter] =
			{
				new RichKermetaList(getOutput)
			}
			
def Scalaoutput_=(value : List[ Parameter]) =
	{
		getOutput.clear
		getOutput.addAll(value)
	}
	
	
  
  /**
  * Implementation of ModelElement::pointcut2droolsPass1
**/
  override def pointcut2droolsPass1 (ctx: Context)  : Unit = {
    // i counts attributes already written and decides whether a ", " separator comes first; name
    // is the first attribute, so it gets none.
    var i: Integer = 0 
var varName: String = ctx.getGenerateName(this)
// The cache holds the Drools form with a "$" prefix; pass 2 reads it back and adds "Decl". For a
// generated name op1, the header written here is "$op1Decl: art.type.Operation(".
ctx.Scalacache.put(this, "$".plus(varName))
ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.Operation("))
if(kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) 
		{
		if(i.isGreater(0)) 
			ctx.Scalares.append(", ")
		
		// The "~" replace leaves "name" as is; the converted value follows it directly.
		ctx.Scalares.append("name".replace("~", "").plus(ctx.convert(""+this.Scalaname)))
		i = i.plus(1)
	
		}
		
ctx.Scalares.append(")\n")
// Parameters are visited only after the closing parenthesis, so each parameter's pattern starts on
// its own line after the operation's.
if(Scalainput.size.isGreater(0)) 
			Scalainput.each{ c => c.pointcut2droolsPass1(ctx)
		}
		
if(Scalaoutput.size.isGreater(0)) 
			Scalaoutput.each{ c => c.pointcut2droolsPass1(ctx)
		}
		
  }
  
  /**
  * Implementation of ModelElement::generatePerJoinPointStrategy
**/
  override def generatePerJoinPointStrategy (ctx: Context)  : Unit = {
    // Stores the plain name without "$", replacing what pass 1 put under the same key, so the
    // Drools passes and the Java passes must not interleave.
    var na: String = ctx.getGenerateName(this)
ctx.Scalacache.put(this, na)
// For op1 the emitted Java is "if (op1 == null)" then "\top1 =
// art.type.TypeFactory.eINSTANCE.createOperation();", creating the object only if no earlier code
// set it.
ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createOperation();\n"))
if(Scalainput.size.isGreater(0)) 
			Scalainput.each{ c => c.generatePerJoinPointStrategy(ctx)
		}
		
if(Scalaoutput.size.isGreater(0)) 
			Scalaoutput.each{ c => c.generatePerJoinPointStrategy(ctx)
		}
		
  }
  
  /**
  * Implementation of ModelElement::pass2set
**/
  override def pass2set (ctx: Context)  : Unit = {
    // setName is emitted only when the name is not void.
    if(kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) 
			{
			ctx.Scalares.append(ctx.Scalacache.get(this).plus(".set").plus("Name").plus("(\"").plus(""+this.Scalaname).plus("\");\n")
			)
			 
			}
			
// Uses the children's cached names, so each parameter must already have its name stored by an
// earlier pass; op1 with input p1 gives "op1.getInput().add(p1);".
Scalainput.each{ c => ctx.Scalares.append(ctx.Scalacache.get(this).plus(".get").plus("Input").plus("().add(").plus(ctx.Scalacache.get(c)).plus(");\n"))
}

Scalaoutput.each{ c => ctx.Scalares.append(ctx.Scalacache.get(this).plus(".get").plus("Output").plus("().add(").plus(ctx.Scalacache.get(c)).plus(");\n"))
}

// Recursion comes after the add calls, so the parameters' own set calls follow the operation's.
if(Scalainput.size.isGreater(0)) 
			Scalainput.each{ c => c.pass2set(ctx)
		}
		
if(Scalaoutput.size.isGreater(0)) 
			Scalaoutput.each{ c => c.pass2set(ctx)
		}
		
  }
  
  /**
  * Implementation of ModelElement::generateDeclare
**/
  override def generateDeclare (ctx: Context)  : Unit = {
    var na: String = ctx.getGenerateName(this)
ctx.Scalacache.put(this, na)
// Initialises the variable to null so the strategy code's "== null" tests work.
ctx.Scalares.append("art.type.Operation".plus(" ").plus(na).plus(" = null;\n"))
if(Scalainput.size.isGreater(0)) 
			Scalainput.each{ c => c.generateDeclare(ctx)
		}
		
if(Scalaoutput.size.isGreater(0)) 
			Scalaoutput.each{ c => c.generateDeclare(ctx)
		}
		
  }
  
  /**
  * Implementation of ModelElement::generateGlobalStrategy
**/
  override def generateGlobalStrategy (ctx: Context)  : Unit = {
    // Reads the cached name and does not visit parameters. The emitted code looks the object up in
    // uniqueobjects by that name and creates and stores it only when absent, so one instance is
    // shared per name.
    var na: String = ctx.Scalacache.get(this)
ctx.Scalares.append(na.plus(" = (art.type.Operation) uniqueobjects.get(\"").plus(na).plus("\");\n"))
ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createOperation();\n"))
ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares.append("}\n")
  }
  
  /**
  * Implementation of ModelElement::pointcut2droolsPass2
**/
  override def pointcut2droolsPass2 (ctx: Context)  : Unit = {
    // Gives "$op1: art.type.Operation(this == $op1Decl, input contains $p1Decl, ...)"; "this =="
    // always comes first, so every later constraint needs a leading comma.
    var varName: String = ctx.Scalacache.get(this)
ctx.Scalares.append(varName.plus(": art.type.Operation("))
ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
if(Scalainput.size.isGreater(0)) 
			Scalainput.each{ o => ctx.Scalares.append(", ")
ctx.Scalares.append("input".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o)).plus("Decl"))
}
		
if(Scalaoutput.size.isGreater(0)) 
			Scalaoutput.each{ o => ctx.Scalares.append(", ")
ctx.Scalares.append("output".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o)).plus("Decl"))
}
		
ctx.Scalares.append(")\n")
if(Scalainput.size.isGreater(0)) 
			Scalainput.each{ c => c.pointcut2droolsPass2(ctx)
		}
		
if(Scalaoutput.size.isGreater(0)) 
			Scalaoutput.each{ c => c.pointcut2droolsPass2(ctx)
		}
		
  }
  
  /**
  * Implementation of ModelElement::generatePerElementStrategy
**/
  override def generatePerElementStrategy (ctx: Context,baseIDs : java.util.List[String])  : Unit = {
    // Each id is written unquoted as a Java expression: baseIDs [a, b] gives "scope_op1.add(a);"
    // and "scope_op1.add(b);". The set then keys perElem, whose inner map holds objects by name.
    var scopeName: String = "scope_".plus(ctx.getGenerateName(this))
ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
baseIDs.each{id => ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
}
ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares.append("}\n")
var na: String = ctx.Scalacache.get(this)
ctx.Scalares.append(na.plus(" = (art.type.Operation) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createOperation();\n"))
ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares.append("}\n")
  }
  
  /**
  * Implementation of ModelElement::generatePerRoleStrategy
**/
  override def generatePerRoleStrategy (ctx: Context,baseIDs : java.util.List[String])  : Unit = {
    // Unlike the per-element scope, this builds a map from each quoted id to its value, e.g.
    // scope_op1.put("a", a), and keys perRole with it.
    var scopeName: String = "scope_".plus(ctx.getGenerateName(this))
ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
baseIDs.each{id => ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
}
ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares.append("}\n")
var na: String = ctx.Scalacache.get(this)
ctx.Scalares.append(na.plus(" = (art.type.Operation) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createOperation();\n"))
ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares.append("}\n")
  }
  
  
override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		// Returns null when no metaclass is registered under the qualified name; otherwise wraps
		// it in a new Class whose type definition is set to it.
		val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.Operation")
		if (cd == null) return null
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
	
}

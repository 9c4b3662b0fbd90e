/*
 * Checks the Drools rule text that the program generates from small aspect models. Each test uses
 * Models.compile, which writes the model to a temporary file, runs MainRunner on it and reads the
 * rule written beside it. The tests then compare the when-part or the then-part of that rule.
 * Elements are numbered s0, s1, … in document order, pointcut first and advice after.
 */
package JalnoDex.smartadapters4ART

import org.junit.Assert._
import org.junit.Test
import runner.Models

class MainAspectTest {
	/**
	 * Shared by strategy(): this pointcut Node becomes $s0 and the advice PrimitiveInstance
	 * becomes s1.
	 */
	val pointcutNode = """<pointcut><content xsi:type="distrib_relaxed:Node" name="n"/></pointcut>"""
	val advicePrimitive = """<advice><content xsi:type="instance_relaxed:PrimitiveInstance" name="p"/></advice>"""

	@Test def pointcutBecomesWhenPart(): Unit = {
		// A trailing * in a pointcut name becomes a regex match: "node*" turns into name matches
		// "node.*".
		val rule = Models.compile("""<pointcut>
			|  <content xsi:type="distrib_relaxed:Node" name="node*" uri="u">
			|    <components xsi:type="instance_relaxed:PrimitiveInstance" name="srv">
			|      <implem xsi:type="implem_relaxed:OSGiComponent" implementingClass="a.B"/>
			|    </components>
			|  </content>
			|</pointcut><advice/>""".stripMargin)
		// Each pointcut element gives two patterns. $sNDecl holds its own attribute tests. $sN
		// binds the same object and links it to its children's Decl variables through containment
		// or references.
		assertEquals(
			"""$s0Decl: art.distrib.Node(uri == "u", name matches "node.*")
			|$s1Decl: art.instance.PrimitiveInstance(name == "srv")
			|$s2Decl: art.implem.OSGiComponent(implementingClass == "a.B")
			|
			|$s0: art.distrib.Node(this == $s0Decl, components contains $s1Decl)
			|$s1: art.instance.PrimitiveInstance(this == $s1Decl, implem == $s2Decl)
			|$s2: art.implem.OSGiComponent(this == $s2Decl)
			|""".stripMargin, Models.whenPart(rule))
	}

	@Test def adviceBecomesThenPart(): Unit = {
		val rule = Models.compile("""<pointcut/><advice>
			|  <content xsi:type="distrib_relaxed:Node" name="n">
			|    <components xsi:type="instance_relaxed:PrimitiveInstance" name="logger" state="ON"/>
			|  </content>
			|</advice>""".stripMargin)
		// Advice objects start as null and are created through their factory only when still null,
		// then get their attributes and references. The comparison is exact, so the order of the
		// set calls matters, for example setState before setName for s1.
		assertEquals(
			"""
			|art.distrib.Node s0 = null;
			|art.instance.PrimitiveInstance s1 = null;
			|
			|
			|if (s0 == null)
			|	s0 = art.distrib.DistribFactory.eINSTANCE.createNode();
			|if (s1 == null)
			|	s1 = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();
			|
			|s0.setName("n");
			|s0.getComponents().add(s1);
			|s1.setState("ON");
			|s1.setName("logger");
			|
			|end""".stripMargin, Models.thenPart(rule))
	}

	/**
	 * Builds a model with one strategy of the given kind aimed at the first advice element. The
	 * scope attribute text is spliced in as written, and only the then-part is returned.
	 */
	def strategy(kind: String, scope: String = ""): String = Models.thenPart(Models.compile(pointcutNode + advicePrimitive +
		s"""<strategies xsi:type="smartadapters4ART:$kind" adviceElements="//@advice/@content.0" $scope/>"""))
	/**
	 * Points the strategy at the pointcut Node, which is why $s0 shows up in the scope keys.
	 */
	val scope = """pointcutElements="//@pointcut/@content.0""""

	/**
	 * The global uniqueobjects map stores the advice instance under its variable name, so every
	 * firing reuses one object.
	 */
	@Test def globalInstantiationSharesOneInstance(): Unit = {
		val thenPart = strategy("GlobalInstantiation")
		// A substring check, with the full then-part as the failure message.
		assertTrue(thenPart, thenPart.contains(
			"""s1 = (art.instance.PrimitiveInstance) uniqueobjects.get("s1");
			|if ( s1 == null){
			|	s1 = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();
			|	uniqueobjects.put("s1",s1);
			|}
			|""".stripMargin))
	}

	/**
	 * The cache key is a map from pointcut variable name to matched object, so one instance exists
	 * per distinct binding of the named roles.
	 */
	@Test def perRoleMatchScopesByPointcutNames(): Unit = {
		val thenPart = strategy("PerRoleMatch", scope)
		assertTrue(thenPart, thenPart.contains(
			"""java.util.Map<String, Object> scope_s1 = new java.util.HashMap<String, Object>();
			|scope_s1.put("$s0", $s0);
			|if (perRole.get(scope_s1) == null){
			|	perRole.put(scope_s1, new java.util.HashMap<String, Object>());
			|}
			|s1 = (art.instance.PrimitiveInstance) ((java.util.Map<String, Object>) perRole.get(scope_s1)).get("s1");
			|if ( s1 == null){
			|	s1 = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();
			|	((java.util.Map<String, Object>) perRole.get(scope_s1)).put("s1",s1);
			|}
			|""".stripMargin))
	}

	/**
	 * The key is a set of the matched objects themselves, not their names.
	 */
	@Test def perElementMatchScopesByMatchedElements(): Unit = {
		val thenPart = strategy("PerElementMatch", scope)
		assertTrue(thenPart, thenPart.contains(
			"""java.util.Set<Object> scope_s1 = new java.util.HashSet<Object>();
			|scope_s1.add($s0);
			|if (perElem.get(scope_s1) == null){
			|	perElem.put(scope_s1, new java.util.HashMap<String, Object>());
			|}
			|s1 = (art.instance.PrimitiveInstance) ((java.util.Map<String, Object>) perElem.get(scope_s1)).get("s1");
			|if ( s1 == null){
			|	s1 = art.instance.InstanceFactory.eINSTANCE.createPrimitiveInstance();
			|	((java.util.Map<String, Object>)perElem.get(scope_s1)).put("s1",s1);
			|}
			|""".stripMargin))
	}

	/**
	 * The numbering is System $s0, node $s1, component $s2, binding $s3, then advice a s4, d s5
	 * and value s6. Each adapt sets a feature on a matched $-variable, taking a literal or an
	 * advice variable.
	 */
	@Test def adaptationsSetTheMatchedElements(): Unit = {
		val rule = Models.compile("""<pointcut>
			|  <content xsi:type="art_relaxed:System" name="sys">
			|    <nodes name="n">
			|      <components xsi:type="instance_relaxed:PrimitiveInstance" name="pi">
			|        <binding id="tb"/>
			|      </components>
			|    </nodes>
			|  </content>
			|</pointcut>
			|<advice>
			|  <content xsi:type="instance_relaxed:PrimitiveInstance" name="a"/>
			|  <content xsi:type="art_relaxed:DataType" name="d"/>
			|  <content xsi:type="instance_relaxed:ValuedAttribute" value="v"/>
			|</advice>
			|<adapt xsi:type="adaptations:SetruntimeNode" nodeToSet="//@pointcut/@content.0/@nodes.0" components="//@advice/@content.0"/>
			|<adapt xsi:type="adaptations:SetruntimeSystem" SystemToSet="//@pointcut/@content.0" refname="sys2" refdataTypes="//@advice/@content.1"/>
			|<adapt xsi:type="adaptations:SetruntimeinstancePrimitiveInstance" PrimitiveInstanceToSet="//@pointcut/@content.0/@nodes.0/@components.0" refstate="OFF" refattribute="//@advice/@content.2"/>
			|<adapt xsi:type="adaptations:SetruntimeinstanceTransmissionBinding" TransmissionBindingToSet="//@pointcut/@content.0/@nodes.0/@components.0/@binding.0" refId="t2" refserverInstance="//@advice/@content.0"/>
			|""".stripMargin)
		assertTrue(rule, rule.endsWith(
			"""
			|$s1.getComponents().add(s4);
			|$s0.setName("sys2");
			|$s0.getDataTypes().add(s5);
			|$s2.setState("OFF");
			|$s2.getAttribute().add(s6);
			|$s3.setId("t2");
			|$s3.setServerInstance(s4);
			|end""".stripMargin))
	}
}

/*
 * Tests the rule text that Models.compile builds from a pointcut and an advice. A System holding
 * one element of every kind is copied into both. For each kind, the tests check for a typed
 * declaration and a match in the when part, and for a null-initialised local filled by its factory
 * in the then part. They also check that each attribute and reference becomes a set or add call,
 * and that an attribute without a value produces no call.
 */
package JalnoDex.art_relaxed

import org.junit.Assert._
import org.junit.Test
import runner.Models

class ElementKindsTest {
	/** A system holding an element of every kind; ROOT stands for the path of the system. */
	val system = """<content xsi:type="art_relaxed:System" name="sys">
		|  <nodes name="n" uri="u">
		|    <components xsi:type="instance_relaxed:CompositeInstance" name="comp" state="ON" type="ROOT/@types.0" groups="ROOT/@groups.1">
		|      <attribute xsi:type="instance_relaxed:ValuedAttribute" value="v1" attribute="ROOT/@types.0/@attribute.0"/>
		|      <attribute xsi:type="instance_relaxed:DictionaryValuedAttribute" attribute="ROOT/@types.0/@attribute.1">
		|        <entries xsi:type="instance_relaxed:DefaultEntry" value="dv" key="ROOT/@types.0/@attribute.1/@keys.0"/>
		|        <entries xsi:type="instance_relaxed:OtherEntry" key="k2" value="v2"/>
		|      </attribute>
		|      <binding id="b1" client="ROOT/@types.0/@port.0" server="ROOT/@types.0/@port.1" serverInstance="ROOT/@nodes.0/@components.0/@subComponent.0"/>
		|      <implem xsi:type="implem_relaxed:FractalComponent" controllerDesc="primitive" contentDesc="C"/>
		|      <subComponent xsi:type="instance_relaxed:PrimitiveInstance" name="sub">
		|        <implem xsi:type="implem_relaxed:OSGiComponent" implementingClass="a.B"/>
		|      </subComponent>
		|      <delegation id="d1" serverInstance="ROOT/@nodes.0/@components.0/@subComponent.0"/>
		|    </components>
		|  </nodes>
		|  <services xsi:type="type_relaxed:FunctionalService" name="fs">
		|    <operation name="op">
		|      <input name="in" type="ROOT/@dataTypes.0"/>
		|      <output name="out"/>
		|    </operation>
		|  </services>
		|  <services xsi:type="type_relaxed:ControlService" name="cs"/>
		|  <types xsi:type="type_relaxed:PrimitiveType" name="pt" groups="ROOT/@groups.0">
		|    <port xsi:type="type_relaxed:Port" name="p1" role="client" protocol="sync" uri="pu" lower="0" upper="1" service="ROOT/@services.0"/>
		|    <port xsi:type="type_relaxed:PortCollection" name="pc" role="server">
		|      <ids name="id1"/>
		|    </port>
		|    <attribute xsi:type="type_relaxed:BasicAttribute" name="ba" defaultValue="x" type="ROOT/@dataTypes.0"/>
		|    <attribute xsi:type="type_relaxed:Dictionary" name="dict" valueType="ROOT/@dataTypes.0">
		|      <keys key="k1" value="v1"/>
		|    </attribute>
		|    <implem xsi:type="implem_relaxed:OSGiType" generateInstanceBundle="true"/>
		|  </types>
		|  <types xsi:type="type_relaxed:CompositeType" name="ct"/>
		|  <dataTypes name="int"/>
		|  <groups xsi:type="group_relaxed:TypeGroup" name="tg" types="ROOT/@types.0">
		|    <subGroups name="tg2"/>
		|  </groups>
		|  <groups xsi:type="group_relaxed:InstanceGroup" name="ig" instances="ROOT/@nodes.0/@components.0"/>
		|</content>""".stripMargin

	lazy val rule = Models.compile("<pointcut>" + system.replace("ROOT", "//@pointcut/@content.0") + "</pointcut><advice>" +
		system.replace("ROOT", "//@advice/@content.0") + "</advice>")

	/** Each concrete kind with its Drools package and factory. */
	val kinds = Seq("art" -> "ArtFactory" -> Seq("System", "DataType"), "art.distrib" -> "DistribFactory" -> Seq("Node"),
		"art.instance" -> "InstanceFactory" -> Seq("PrimitiveInstance", "CompositeInstance", "TransmissionBinding", "DelegationBinding",
			"ValuedAttribute", "DictionaryValuedAttribute", "DefaultEntry", "OtherEntry"),
		"art.type" -> "TypeFactory" -> Seq("PrimitiveType", "CompositeType", "FunctionalService", "ControlService", "Operation",
			"Parameter", "Port", "PortCollection", "PortId", "BasicAttribute", "Dictionary", "DictionaryDefaultValue"),
		"art.implem" -> "ImplemFactory" -> Seq("FractalComponent", "OSGiComponent", "OSGiType"),
		"art.group" -> "GroupFactory" -> Seq("TypeGroup", "InstanceGroup"))

	/**
	 * Four patterns must match for each kind, with N standing for any number. For Node in
	 * art.distrib, the when part must hold $sNDecl: art.distrib.Node( and $sN:
	 * art.distrib.Node(this == . The then part must hold a line art.distrib.Node sN = null; and a
	 * tab-indented line sN = art.distrib.DistribFactory.eINSTANCE.createNode();.
	 */
	@Test def eachKindWritesItsOwnTypeAndFactory(): Unit = {
		for (((pkg, factory), names) <- kinds; name <- names) {
			val t = pkg + "." + name
			// The kind's name is passed as the failure message, so a miss names the kind.
			assertTrue(t, ("""\$s\d+Decl: """ + t + """\(""").r.findFirstIn(Models.whenPart(rule)).isDefined)
			assertTrue(t, ("""\$s\d+: """ + t + """\(this == """).r.findFirstIn(Models.whenPart(rule)).isDefined)
			assertTrue(t, ("""\n""" + t + """ s\d+ = null;\n""").r.findFirstIn(Models.thenPart(rule)).isDefined)
			assertTrue(t, ("""\n\ts\d+ = """ + pkg + "." + factory + """.eINSTANCE.create""" + name + """\(\);\n""").r.findFirstIn(Models.thenPart(rule)).isDefined)
		}
	}

	/**
	 * The block must appear verbatim, and the advice copy's 30 elements are numbered s30 to s59.
	 * Numbering does not follow document order: under comp, sub and its implem (s33, s34) and the
	 * delegation (s35) come before the attributes (s36 to s39), the binding (s40) and the implem
	 * (s41). Call order within each element is fixed too, such as setState before setName on s32,
	 * so any change in that order fails this test. A cross reference appears from both ends:
	 * s32.getGroups().add(s59) and s59.getInstances().add(s32).
	 */
	@Test def eachKindSetsItsAttributesAndReferences(): Unit = {
		assertTrue(rule, rule.contains("""
			|s30.setName("sys");
			|s30.getNodes().add(s31);
			|s30.getServices().add(s42);
			|s30.getServices().add(s46);
			|s30.getTypes().add(s47);
			|s30.getTypes().add(s55);
			|s30.getDataTypes().add(s56);
			|s30.getGroups().add(s57);
			|s30.getGroups().add(s59);
			|s31.setUri("u");
			|s31.setName("n");
			|s31.getComponents().add(s32);
			|s32.setState("ON");
			|s32.setName("comp");
			|s32.getSubComponent().add(s33);
			|s32.getDelegation().add(s35);
			|s32.setType(s47);
			|s32.getAttribute().add(s36);
			|s32.getAttribute().add(s37);
			|s32.getBinding().add(s40);
			|s32.setImplem(s41);
			|s32.getGroups().add(s59);
			|s33.setName("sub");
			|s33.setImplem(s34);
			|s34.setImplementingClass("a.B");
			|s35.setId("d1");
			|s35.setServerInstance(s33);
			|s36.setValue("v1");
			|s36.setAttribute(s51);
			|s37.getEntries().add(s38);
			|s37.getEntries().add(s39);
			|s37.setAttribute(s52);
			|s38.setValue("dv");
			|s38.setKey(s53);
			|s39.setKey("k2");
			|s39.setValue("v2");
			|s40.setId("b1");
			|s40.setClient(s48);
			|s40.setServer(s49);
			|s40.setServerInstance(s33);
			|s41.setControllerDesc("primitive");
			|s41.setContentDesc("C");
			|s42.setName("fs");
			|s42.getOperation().add(s43);
			|s43.setName("op");
			|s43.getInput().add(s44);
			|s43.getOutput().add(s45);
			|s44.setName("in");
			|s44.setType(s56);
			|s45.setName("out");
			|s46.setName("cs");
			|s47.setName("pt");
			|s47.getPort().add(s48);
			|s47.getPort().add(s49);
			|s47.getAttribute().add(s51);
			|s47.getAttribute().add(s52);
			|s47.getGroups().add(s57);
			|s47.setImplem(s54);
			|s48.setLower(0);
			|s48.setUpper(1);
			|s48.setRole("client");
			|s48.setProtocol("sync");
			|s48.setUri("pu");
			|s48.setName("p1");
			|s48.setService(s42);
			|s49.setRole("server");
			|s49.setName("pc");
			|s49.getIds().add(s50);
			|s50.setName("id1");
			|s51.setDefaultValue("x");
			|s51.setName("ba");
			|s51.setType(s56);
			|s52.setName("dict");
			|s52.setValueType(s56);
			|s52.getKeys().add(s53);
			|s53.setKey("k1");
			|s53.setValue("v1");
			|s54.setGenerateInstanceBundle(true);
			|s55.setName("ct");
			|s56.setName("int");
			|s57.setName("tg");
			|s57.getTypes().add(s47);
			|s57.getSubGroups().add(s58);
			|s58.setName("tg2");
			|s59.setName("ig");
			|s59.getInstances().add(s32);
			|""".stripMargin))
	}

	/**
	 * The two elements carry no attribute values, so the pointcut copy is s0 and s1 and the advice
	 * copy is s2 and s3. The filter keeps only lines that start with a set or get call. The only
	 * such line is the port containment, so no setter is written for an absent value.
	 */
	@Test def voidAttributesAreLeftOut(): Unit = {
		val element = """<content xsi:type="type_relaxed:PrimitiveType"><port xsi:type="type_relaxed:Port"/></content>"""
		val rule = Models.compile("<pointcut>" + element + "</pointcut><advice>" + element + "</advice>")
		assertTrue(rule, rule.contains("$s0Decl: art.type.PrimitiveType()\n$s1Decl: art.type.Port()\n"))
		assertEquals(Seq("s2.getPort().add(s3);"), rule.split("\n").filter(_.matches("s\\d+\\.(set|get).*")).toSeq)
	}
}

/*
 * Sets up the EMF package environment and then launches the adaptation main program. init
 * registers twelve generated Ecore packages: the art_relaxed tree, the SmartAdapters4ART tree and
 * the Kermeta language tree. Each one goes into both the global EMF registry and the Kermeta
 * EcorePackages map, and its factory is swapped for the matching JalnoDex RichFactory. main must
 * run init before creating any object.
 */
package runner
import kermeta.persistence.EcorePackages
import org.eclipse.emf.ecore.EPackage

object MainRunner {
	/**
	 * Must run before any model object is created or loaded. It has no guard, so a second call
	 * puts the same entries again under the same URIs and overwrites the earlier map values.
	 */
	def init() {
		{
															// Both locations are set to the four-character
															// string "null", not to a null reference, so code
															// that reads them gets a non-null value.
															EcorePackages.workspaceURI = "null"
							EcorePackages.pluginURI = "null"
																																	// init() on a generated package implementation
																																	// builds that package's metadata; the returned
																																	// object is what gets registered and patched in the
																																	// next three steps.
																																	val pack = art_relaxed.impl.Art_relaxedPackageImpl.init()
																// The package is stored under its namespace URI in
																// two tables: EMF's global registry for resource
																// loading and EcorePackages' own map for the Kermeta
																// runtime. Dropping either put would make lookups
																// through that table miss this package.
																EPackage.Registry.INSTANCE.put("http://art_relaxed", pack);
																EcorePackages.getPacks().put("http://art_relaxed", pack);
									// After this call, objects created through this package come
									// from the JalnoDex RichFactory for it instead of the
									// generated default factory; the same init, register and
									// set-factory steps repeat for every package below.
									pack.setEFactoryInstance ( JalnoDex.art_relaxed.`RichFactory`)
																
																val pack1 = art_relaxed.instance_relaxed.impl.Instance_relaxedPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://art/instance_relaxed", pack1);
																EcorePackages.getPacks().put("http://art/instance_relaxed", pack1);
									pack1.setEFactoryInstance ( JalnoDex.art_relaxed.instance_relaxed.`RichFactory`)
																
																val pack2 = art_relaxed.type_relaxed.impl.Type_relaxedPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://art/type_relaxed", pack2);
																EcorePackages.getPacks().put("http://art/type_relaxed", pack2);
									pack2.setEFactoryInstance ( JalnoDex.art_relaxed.type_relaxed.`RichFactory`)
																
																val pack3 = art_relaxed.implem_relaxed.impl.Implem_relaxedPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://art/implem_relaxed", pack3);
																EcorePackages.getPacks().put("http://art/implem_relaxed", pack3);
									pack3.setEFactoryInstance ( JalnoDex.art_relaxed.implem_relaxed.`RichFactory`)
																
																val pack4 = art_relaxed.group_relaxed.impl.Group_relaxedPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://art/group_relaxed", pack4);
																EcorePackages.getPacks().put("http://art/group_relaxed", pack4);
									pack4.setEFactoryInstance ( JalnoDex.art_relaxed.group_relaxed.`RichFactory`)
																
																val pack5 = art_relaxed.distrib_relaxed.impl.Distrib_relaxedPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://art/distrib_relaxed", pack5);
																EcorePackages.getPacks().put("http://art/distrib_relaxed", pack5);
									pack5.setEFactoryInstance ( JalnoDex.art_relaxed.distrib_relaxed.`RichFactory`)
																
																val pack6 = smartadapters4ART.impl.Smartadapters4ARTPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://SmartAdapters4ART", pack6);
																EcorePackages.getPacks().put("http://SmartAdapters4ART", pack6);
									pack6.setEFactoryInstance ( JalnoDex.smartadapters4ART.`RichFactory`)
																
																val pack7 = smartadapters4ART.adaptations.impl.AdaptationsPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://SmartAdapters4ART/adaptations", pack7);
																EcorePackages.getPacks().put("http://SmartAdapters4ART/adaptations", pack7);
									pack7.setEFactoryInstance ( JalnoDex.smartadapters4ART.adaptations.`RichFactory`)
																
																// From here on the packages are the Kermeta
																// metamodel itself. The structure package registered
																// further down supplies the factory whose
																// createClass builds the Class objects returned by
																// getMetaClass implementations.
																val pack8 = fr.irisa.triskell.kermeta.impl.KmPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://www.kermeta.org/kermeta/1_2_0//kermeta", pack8);
																EcorePackages.getPacks().put("http://www.kermeta.org/kermeta/1_2_0//kermeta", pack8);
									pack8.setEFactoryInstance ( JalnoDex.fr.irisa.triskell.kermeta.`RichFactory`)
																
																val pack9 = fr.irisa.triskell.kermeta.language.impl.LanguagePackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://www.kermeta.org/kermeta/1_2_0//kermeta/language", pack9);
																EcorePackages.getPacks().put("http://www.kermeta.org/kermeta/1_2_0//kermeta/language", pack9);
									pack9.setEFactoryInstance ( JalnoDex.fr.irisa.triskell.kermeta.language.`RichFactory`)
																
																val pack10 = fr.irisa.triskell.kermeta.language.structure.impl.StructurePackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://www.kermeta.org/kermeta/1_2_0//kermeta/language/structure", pack10);
																EcorePackages.getPacks().put("http://www.kermeta.org/kermeta/1_2_0//kermeta/language/structure", pack10);
									pack10.setEFactoryInstance ( JalnoDex.fr.irisa.triskell.kermeta.language.structure.`RichFactory`)
																
																val pack11 = fr.irisa.triskell.kermeta.language.behavior.impl.BehaviorPackageImpl.init()
																EPackage.Registry.INSTANCE.put("http://www.kermeta.org/kermeta/1_2_0//kermeta/language/behavior", pack11);
																EcorePackages.getPacks().put("http://www.kermeta.org/kermeta/1_2_0//kermeta/language/behavior", pack11);
									pack11.setEFactoryInstance ( JalnoDex.fr.irisa.triskell.kermeta.language.behavior.`RichFactory`)
																										
			}
	}

	/**
	 * Needs at least one command-line argument: args(0) throws ArrayIndexOutOfBoundsException when
	 * none is given, which happens only after init has already run. Any further arguments are
	 * ignored.
	 */
	def main(args : Array[String]) : Unit = {
		init()
		// The Main object comes from the SmartAdapters4ART RichFactory, which init has just
		// installed on that package, and it receives the first argument as its only input.
		JalnoDex.smartadapters4ART.`RichFactory`.createMain.main(args(0))
	}
}

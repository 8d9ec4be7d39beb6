package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Holds the semantics key of the design info provider and the reflected property that uses it.
 */
object DesignInfoPropertyHolder {
    /**
     * Semantics key under which the design info provider is stored.
     */
    val DESIGN_INFO_PROVIDER_KEY = SemanticsKey<Any>("DesignInfoProvider")
    /**
     * The name and JVM signature strings must stay in step with the accessor they describe.
     */
    val DESIGN_INFO_PROPERTIES: Array<KProperty<*>> =
        arrayOf(
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    DesignInfoPropertyHolder::class.java,
                    "designInfoProvider",
                    "getDesignInfoProvider(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Landroidx/constraintlayout/compose/DesignInfoProvider;",
                    1
                )
            )
        )
}

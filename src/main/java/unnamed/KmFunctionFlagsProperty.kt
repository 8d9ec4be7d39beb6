package unnamed

import kotlin.reflect.jvm.internal.impl.km.KmFunction

/** Mutable property reference to [KmFunction.flags]. */
internal object KmFunctionFlagsProperty {
    /**
     * Reading or writing flags goes through this reference with a KmFunction receiver.
     */
    val flagsProperty = KmFunction::flags
}

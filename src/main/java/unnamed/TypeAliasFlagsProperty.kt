/*
 * Gives a mutable property reference to the flags of a KmTypeAlias.
 */
package unnamed

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmTypeAlias

object TypeAliasFlagsProperty {
    val flags: KMutableProperty1<KmTypeAlias, Int> = KmTypeAlias::flags
}

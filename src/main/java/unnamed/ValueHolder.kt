/*
 * Base class whose equality and hash depend only on value, so holders of equal values are equal
 * whatever their subclass.
 */
package unnamed

import java.util.LinkedHashMap

abstract class ValueHolder(
    open val value: Any
) {

    init {
        // Allocated but never kept.
        LinkedHashMap<Any, Any>()
    }

    final override fun equals(other: Any?): Boolean = this === other || other is ValueHolder && value == other.value

    final override fun hashCode(): Int = value.hashCode()
    
}

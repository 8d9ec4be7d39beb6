/*
 * Pairs an ItemBinder binding with a KClass; priority is 0 unless overridden.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Generic binding interface.
 */
interface TypedBinding<T> {
    fun provider(): ItemBinder.ItemBinding
    fun type(): KClass<T>

    fun priority(): Int {
        return 0
    }
}

/*
 * Extends ImmutableMap with a mutable builder whose build returns ImmutableMap2.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableMap

interface ImmutableMap2<K, V> : ImmutableMap<K, V> {
    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): ImmutableMap2<K, V>
    }
}

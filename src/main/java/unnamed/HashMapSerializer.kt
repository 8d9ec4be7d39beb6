/*
 * Serializes HashMap on top of AbstractMapSerializer, describing itself as a pair descriptor named
 * kotlin.collections.HashMap over the key and value descriptors.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashMapSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : AbstractMapSerializer<K, V, HashMap<K, V>>(keySerializer, valueSerializer) {
    override val descriptor: SerialDescriptor = SerialPairDescriptor("kotlin.collections.HashMap", keySerializer.descriptor, valueSerializer.descriptor)
    override fun builder(): HashMap<K, V> = HashMap()
    /**
     * Decoding fills a fresh HashMap that is returned as the result without copying.
     */
    override fun HashMap<K, V>.toResult(): HashMap<K, V> = this
    override fun HashMap<K, V>.toBuilder(): Any = throw NullPointerException()
    override fun builderSize(builder: HashMap<K, V>): Int = builder.size * 2
    override fun collectionSize(collection: HashMap<K, V>): Int = collection.size
    override fun collectionIterator(collection: HashMap<K, V>): Iterator<Map.Entry<K, V>> = collection.iterator()
}

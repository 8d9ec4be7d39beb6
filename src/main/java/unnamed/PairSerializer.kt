/*
 * Serializes a kotlin.Pair as a two-element class whose "first" and "second" elements are
 * described by the key and value serializers. key and value read the halves of a Pair, and
 * toResult builds a new Pair from them.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

class PairSerializer<K, V>(
  keySerializer: KSerializer<K>,
  valueSerializer: KSerializer<V>
) : PairDescriptorBuilder<K, V>(keySerializer, valueSerializer) {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Pair") {
    element("first", keySerializer.descriptor)
    element("second", valueSerializer.descriptor)
  }

  override fun key(element: Any?): Any? {
    // The unchecked cast throws ClassCastException for an element that is not a Pair.
    return (element as Pair<*, *>).first
  }

  override fun value(element: Any?): Any? {
    return (element as Pair<*, *>).second
  }

  override fun toResult(a: Any?, b: Any?): Any? {
    return Pair(a, b)
  }
}

/*
 * Serializes insertion-ordered sets through the collection serializer base. Decoding starts from
 * an empty linked set, adds each element as it arrives and returns that same set.
 */
package unnamed

import java.util.LinkedHashSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** A [KSerializer] for [LinkedHashSet]. */
class LinkedHashSetSerializer<E>(element: KSerializer<E>) :
  CollectionSerializerBase<E, LinkedHashSet<E>, LinkedHashSet<E>>(element) {
  override val descriptor: SerialDescriptor = LinkedHashSetDescriptor(element.descriptor)

  override fun createEmpty() = linkedSetOf<E>()

  override fun getSize(o: LinkedHashSet<E>) = o.size

  override fun toBuilder(o: LinkedHashSet<E>): LinkedHashSet<E> = throw NullPointerException()

  override fun toResult(o: LinkedHashSet<E>) = o

  /**
   * The index is ignored, and the set drops duplicates, so decoding [a, a, b] yields a set of size
   * 2.
   */
  override fun insertElement(index: Int, builder: LinkedHashSet<E>, element: E) {
    builder.add(element)
  }
}

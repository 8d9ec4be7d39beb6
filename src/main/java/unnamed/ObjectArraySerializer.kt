/*
 * Serializes arrays of one element class. Decoded elements are collected into an ArrayList, and
 * the list becomes a typed array at the end. The element's runtime class is kept because a generic
 * array cannot be created without it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/**
 * A building strategy for Array serializer.
 */
class ObjectArraySerializer<ElementKlass : Any, Element : ElementKlass?>(
  val kClass: KClass<ElementKlass>,
  serializer: KSerializer<Element>
) : ListSerializerBase<Element, Array<Element?>>(serializer) {
  override val descriptor: SerialDescriptor = ArrayClassDescriptor(serializer.descriptor)

  override fun builder(): ArrayList<Element?> = arrayListOf()

  override fun builderSize(builder: ArrayList<Element?>) = builder.size

  override fun Array<Element?>.iterator(): Iterator<Element?> = ArrayIterator(this)
  override fun Array<Element?>.collectionSize() = size

  override fun Array<Element?>.toBuilder(): ArrayList<Element?> {
    throw NullPointerException()
  }

  @Suppress("UNCHECKED_CAST")
  override fun toResult(builder: ArrayList<Element?>): Array<Element?> {
    // Reflection creates an array of kClass's runtime type with the builder's size, so toArray
    // fills that array directly; for example, three strings give a String array of length 3.
    val result = java.lang.reflect.Array.newInstance(kClass.java, builder.size) as Array<Element?>
    return builder.toArray(result)
  }

  override fun insertElement(builder: ArrayList<Element?>, index: Int, element: Element) {
    builder.add(index, element)
  }
}

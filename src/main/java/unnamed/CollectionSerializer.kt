/*
 * Base serializer for collections that share one element serializer. Decoding hands each decoded
 * element to insert, with its index, so a subclass can add it to its builder. Encoding opens a
 * collection of collectionSize entries and writes that many elements in iterator order before
 * ending the structure.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder

abstract class CollectionSerializer<Element, Collection, Builder>(
    val elementSerializer: KSerializer<Element>
) : CollectionSerializerBase<Element, Collection, Builder>() {

    abstract fun insert(index: Int, builder: Builder, element: Element)

    override fun readElement(vw: Decoder2, i: Int, builder: Builder) {
        insert(
            i,
            builder,
            vw.decodeSerializableElement(
                descriptor,
                i,
                elementSerializer,
                null
            )
        )
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val desc = descriptor
        val composite = encoder.beginCollection(desc, size)
        val iterator = collectionIterator(value)
        // Exactly size elements are written, so the count from collectionSize must match what
        // collectionIterator yields.
        for (i in 0 until size) {
            composite.encodeSerializableElement(descriptor, i, elementSerializer, iterator.next())
        }
        composite.endStructure(desc)
    }
}

/*
 * Serializes HashSets by using the set itself as the builder while decoding, so the finished
 * collection is returned without a copy.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A [KSerializer] implementation for HashSet objects
 *
 * @param serializer - the [KSerializer] for values in this [HashSet]
 */
public class HashSetSerializer<E>(
    serializer: KSerializer<E>,
) : CollectionSerializerBase<E, HashSet<E>, HashSet<E>>(serializer) {
    override val descriptor: SerialDescriptor = HashSetDescriptor(serializer.descriptor)

    override fun emptyCollection(): HashSet<E> = HashSet()

    override fun collectionSize(collection: HashSet<E>): Int = collection.size

    override fun toBuilder(collection: HashSet<E>): HashSet<E> = throw NullPointerException()

    override fun toCollection(collection: HashSet<E>): HashSet<E> = collection

    /**
     * The index is ignored, and adding an element equal to one already present leaves the set
     * unchanged, so duplicates in the input collapse.
     */
    override fun insertElement(builder: HashSet<E>, index: Int, element: E) {
        builder.add(element)
    }
}

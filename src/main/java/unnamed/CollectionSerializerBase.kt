/*
 * Supplies the iteration and size hooks of the container serializer for any Collection by
 * delegating to the collection's own iterator and size.
 */
package unnamed

import kotlinx.serialization.KSerializer

public abstract class CollectionSerializerBase<E, C : Collection<E>, B>
public constructor(
    elementSerializer: KSerializer<E>,
) : ContainerSerializer<E, C, B>(elementSerializer) {
    final override fun C.collectionIterator(): Iterator<E> = iterator()

    final override fun C.collectionSize(): Int = size
}

/*
 * Declares a collection of non-null elements whose add and addFrom each return a PersistentItemSet
 * of the same element type.
 */
package unnamed

interface MutableItemCollection<E : Any> : MutableCollectionMixin<E>, Collection<E> {
    override fun add(element: E): PersistentItemSet<E>

    override fun addFrom(items: ChatSession.Items): PersistentItemSet<E>
}

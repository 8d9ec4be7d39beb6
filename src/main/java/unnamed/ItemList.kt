package unnamed

typealias ItemList<E> = kotlinx.collections.immutable.ImmutableList<E>

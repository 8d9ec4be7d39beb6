package unnamed

typealias ImmutableItemList<E> = kotlinx.collections.immutable.ImmutableList<E>

package unnamed

typealias CategoryOptions<E> = kotlinx.collections.immutable.ImmutableList<E>

package Vb

/** kotlinx.collections.immutable's ImmutableList. */
typealias d_2<E> = kotlinx.collections.immutable.ImmutableList<E>

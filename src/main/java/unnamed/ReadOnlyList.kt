package unnamed

typealias ReadOnlyList<T> = kotlinx.collections.immutable.ImmutableList<T>

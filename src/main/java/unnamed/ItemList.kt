package unnamed

typealias ItemList = kotlinx.collections.immutable.ImmutableList

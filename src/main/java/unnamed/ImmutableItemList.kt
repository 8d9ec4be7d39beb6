package unnamed

typealias ImmutableItemList = kotlinx.collections.immutable.ImmutableList

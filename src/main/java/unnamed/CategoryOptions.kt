package unnamed

typealias CategoryOptions = kotlinx.collections.immutable.ImmutableList

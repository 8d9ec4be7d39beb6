package unnamed

/** An immutable list held in screen states, under its obfuscated name. */
typealias g19<E> = kotlinx.collections.immutable.ImmutableList<E>

package unnamed

/**
 * This class adds nothing; the standard library lazy helpers are top-level functions usable directly.
 */
open class LazyHelpers {
}

package unnamed

import kotlin.LazyKt__LazyJVMKt

/**
 * This class adds nothing; it only inherits the standard library lazy helpers.
 */
open class LazyHelpers : LazyKt__LazyJVMKt() {
}

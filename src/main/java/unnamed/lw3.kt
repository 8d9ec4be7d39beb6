package unnamed

/** Compose's Composer under the other name the compiled code gives it (see [Composer]). */
typealias lw3 = androidx.compose.runtime.Composer

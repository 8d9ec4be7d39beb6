package unnamed

/** Compose's Composer, as the compiled Compose code in this package names it. */
typealias Composer = androidx.compose.runtime.Composer

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The node updates that inline layouts (Box, Row, Column, Layout) make, for the Compose code
 * compiled to Java in this package: Compose's [Updater] is a value class, so its JVM methods
 * (`set-impl`, `reconcile-impl`) have names that Java cannot write.
 */
object ComposerSetters {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) {
        Updater<T>(composer).reconcile(block)
    }
}

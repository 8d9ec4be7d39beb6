/*
 * Functional interface, so a lambda can supply the list from a Composer.
 */
package unnamed

import androidx.compose.runtime.Composer

internal fun interface ListProvider {
    fun provide(composer: Composer): List<Any>
}

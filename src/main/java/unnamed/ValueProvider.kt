/*
 * Single-method interface, usable as a lambda, that supplies a Modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

fun interface ValueProvider {
    fun provide(): Modifier
}

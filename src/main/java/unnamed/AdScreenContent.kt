/*
 * Single-method interface for composable content drawn with a ScreenScope receiver.
 */
package unnamed

import androidx.compose.runtime.Composable

fun interface AdScreenContent {
    @Composable
    fun ScreenScope.render()
}

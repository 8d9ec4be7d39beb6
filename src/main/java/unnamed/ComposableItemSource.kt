/*
 * Extends MeasureScope with itemsFor, which maps an id and composable content to Measurables.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposableItemSource : MeasureScope {
    fun itemsFor(id: Any, content: @Composable () -> Unit): List<Measurable>
}

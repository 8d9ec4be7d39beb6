/*
 * Callback setting a Compose MutableState flag to true; later calls leave it true.
 */
package st.babyli.babylist.feature.registry.checklist.category

import androidx.compose.runtime.MutableState


class MarkTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}

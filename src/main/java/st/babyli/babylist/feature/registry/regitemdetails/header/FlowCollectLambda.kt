/*
 * Builds a coroutine block that hands each event of the state's effect flow to a ScrollCollector
 * driving the scroller.
 */
package st.babyli.babylist.feature.registry.regitemdetails.header

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ScrollState as MotionController

internal fun flowCollectLambda(
    state: RegItemDetailsHeaderScreen.State,
    scroller: MotionController,
): suspend CoroutineScope.() -> Unit = {
    state.effectFlow.collect(ScrollCollector(scroller))
}

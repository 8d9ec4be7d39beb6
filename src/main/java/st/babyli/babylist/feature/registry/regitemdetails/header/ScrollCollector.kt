/*
 * Applies header scroll events to a scroll state; ScrollToEnd animates over the remaining distance
 * with a default spring.
 */
package st.babyli.babylist.feature.registry.regitemdetails.header

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.animation.core.SpringSpec as ScrollRequest
import androidx.compose.foundation.ScrollState as MotionController
import androidx.compose.foundation.gestures.animateScrollBy

internal class ScrollCollector(private val scroller: MotionController) :
    FlowCollector<RegItemDetailsHeaderScreen.ScrollEvent> {
    override suspend fun emit(value: RegItemDetailsHeaderScreen.ScrollEvent) {
        when (value) {
            // With value 300 and maxValue 1200, it scrolls by 900 and lands at the bottom.
            RegItemDetailsHeaderScreen.ScrollEvent.ScrollToEnd ->
                scroller.animateScrollBy((scroller.maxValue - scroller.value).toFloat(), ScrollRequest<Float>())
        }
    }
}

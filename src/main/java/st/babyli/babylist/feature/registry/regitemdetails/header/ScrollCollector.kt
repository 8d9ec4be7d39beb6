package st.babyli.babylist.feature.registry.regitemdetails.header

import kotlinx.coroutines.flow.FlowCollector
import unnamed.MotionController
import unnamed.ScrollRequest
import unnamed.animateScrollBy

internal class ScrollCollector(private val scroller: MotionController) :
    FlowCollector<RegItemDetailsHeaderScreen.Effect> {
    override suspend fun emit(value: RegItemDetailsHeaderScreen.Effect) {
        when (value) {
            // Scrolls by the distance left to the end. For example, value 300 with maxValue 1200
            // scrolls by 900, and already at the end it scrolls by 0.
            RegItemDetailsHeaderScreen.Effect.ScrollToEnd ->
                scroller.animateScrollBy(scroller.maxValue - scroller.value, ScrollRequest<Float>())
        }
    }
}

/*
 * Connects a ColorsHolder to input handling. collectInput starts a drag on the holder tagged as
 * user input. The nested listener turns each slider progress value into an offset through
 * offsetForDelta and applies it with setPivotX.
 */
package unnamed

internal class UserInputFlow(
    val listener: ColorsHolder<Any?>,
) : SliderChangeHost {
    val sliderChangeListener = SliderChangeListener(listener)
    override suspend fun collectInput(
        block: CollectFlowAction,
    ) {
        val userInputSource = UserInputSource.UserInput
        val basePlaybackActionSource = UserInputCollector(this, block, null)
        listener.drag(userInputSource, basePlaybackActionSource)
    }

    internal class SliderChangeListener(
        private val listener: ColorsHolder<Any?>,
    ) : SliderChangeListener2 {
        override fun onValueChanged(progress: Float) {
            val state = listener
            OffsetSetter.setPivotX(state.offsetScope, state.offsetForDelta(progress))
        }
    }
}

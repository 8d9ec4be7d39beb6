/*
 * Forwards every padding query to the FloatSource currently held in paddingState, which starts as
 * fixed zero padding. Replacing the state's value changes the results without replacing this
 * object.
 */
package unnamed

import androidx.compose.runtime.MutableState

class AnimatedPaddingValues : FloatSource {
  val paddingState: MutableState<FloatSource> = FlowBuilders.createState(FixedPaddingValues(0.0f, 0.0f, 0.0f,
  0.0f))

  public override fun calculateTopPadding(): Float =
      paddingState.value.calculateTopPadding()

  public override fun calculateLeftPadding(layoutDirection: LayoutDirection2): Float =
      paddingState.value.calculateLeftPadding(layoutDirection)

  public override fun calculateRightPadding(layoutDirection: LayoutDirection2): Float =
      paddingState.value.calculateRightPadding(layoutDirection)

  public override fun calculateBottomPadding(): Float =
      paddingState.value.calculateBottomPadding()
}

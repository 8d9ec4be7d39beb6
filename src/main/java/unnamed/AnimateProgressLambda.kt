package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

class AnimateProgressLambda(
  val state: ProgressState,
  val startFrame: Int,
  val endFrame: Int,
  val reverse: Boolean,
  val speed: Float,
  val composition: LottieAssets?,
  val shapeState: ShapeState?,
  val progress: Float,
  val clip: Boolean,
  val keepTime: Boolean,
  val mode: AnimationMode
) : suspend () -> Unit {
  override suspend operator fun invoke() {
    // Captured before the reset so every exit below can clear it.
    val initialBreakLoop = state.animating

    // Initialize all values from new config
    state.setFrame(startFrame)
    state.endFrame.value = endFrame
    state.reversed.value = reverse
    state.speed.value = speed
    state.composition.value = composition
    state.state.value = shapeState
    state.setProgress(progress)
    state.clipEnabled.value = clip
    if (!keepTime) state.lastFrameTime.value = Long.MIN_VALUE

    // If we have no animation, simply use the target progress.
    if (shapeState == null) {
      initialBreakLoop.value = false
      return
    }

    // If the speed is infinite, jump straight to the end.
    val isInfiniteDuration = speed.isInfinite()

    if (isInfiniteDuration) {
      // Infinite speed means zero duration, so progress and frame jump straight to their ends.
      state.setProgress(state.maxProgress())
      initialBreakLoop.value = false
      state.setFrame(endFrame)
      return
    }

    // True only while the frame loop runs; the finally clears it even on cancellation or failure.
    initialBreakLoop.value = true
    try {
      // Immediately mode keeps the caller's context; other modes run the loop in
      // UncancellableContext.
      val nonNull = if (mode != AnimationMode.Immediately) UncancellableContext.instance else EmptyCoroutineContext
      val disposable = jobOf(coroutineContext)
      switchContext(
        nonNull,
        DispatchLoopLambda(
          mode = mode,
          disposable = disposable,
          frame = endFrame,
          fallbackFrame = startFrame,
          state = state
        )
      )
      ensureActiveIn(coroutineContext)
    } finally {
      initialBreakLoop.value = false
    }
  }
}

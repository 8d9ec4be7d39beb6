/*
 * Holds an offset that jumps back against each qualifying drag and then springs back to zero.
 * dragBy needs a CoroutineScope that outlives the spring, and each call cancels the previous
 * spring job. reset cancels that job and puts the offset back at zero.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OffsetState {
  var offsetAnimatable = AnimationState(Float.VectorConverter, 0f)

  var animationJob: Job? = null

  fun reset() {
    animationJob?.cancel()
    offsetAnimatable = AnimationState(Float.VectorConverter, 0f)
  }

  fun dragBy(
    deltaX: Float,
    density: Density,
    coroutineScope: CoroutineScope,
  ) {
    // Only drags of more than 1 dp in the positive direction count, so zero, negative and tiny
    // deltas return early.
    if (deltaX <= with(density) {
        1.dp.toPx()
      }
    ) {
      return
    }
    // Reads of offsetAnimatable inside this block are not recorded by any enclosing snapshot
    // observer.
    Snapshot.withoutReadObservation {
      val currentOffset = offsetAnimatable.value
      animationJob?.cancel()

      // While a spring is running, the new offset builds on the current one, e.g. value -3 with
      // deltaX 5 gives -8, and copy keeps its other state. Otherwise the offset starts fresh at
      // -deltaX.
      if (offsetAnimatable.isRunning) {
        offsetAnimatable = offsetAnimatable.copy(
          value = currentOffset - deltaX,
        )
      } else {
        offsetAnimatable = AnimationState(Float.VectorConverter, -deltaX)
      }

      // Springs to 0 with stiffness 400 and stops within 0.5 of the target. The job is kept so the
      // next drag or reset can cancel it.
      animationJob = coroutineScope.launch {
        offsetAnimatable.animateTo(
          targetValue = 0f,
          animationSpec = spring(
            stiffness = 400f,
            visibilityThreshold = 0.5f,
          ),
          sequentialAnimation = true,
        )
      }
    }
  }
}

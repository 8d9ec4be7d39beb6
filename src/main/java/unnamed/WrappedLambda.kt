/*
 * Two-argument function whose behaviour is chosen by which constructor built it. Kind 0 renders
 * BrandsSection from the captured state and flag, using p1 as the Composer. Kind 1 is a fold step
 * over context elements that merges them into p1.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.additemshome.BrandsSection
import androidx.compose.runtime.Composer

class WrappedLambda : Function2<Any?, Any?, Any?> {
  private val captured: Any

  private val flag: Boolean

  private val kind: Int

  constructor(state: BrandTilesState, flag: Boolean, i: Int) {
    this.kind = 0
    this.flag = flag
    this.captured = state
  }

  constructor(ref: Ref.ObjectRef<CoroutineContext>, flag: Boolean) {
    this.kind = 1
    this.flag = flag
    this.captured = ref
  }

  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        BrandsSection(
          captured as BrandTilesState,
          flag,
          p1 as Composer,
          updateChangedFlags(1)
        )
        return Unit
      }

      else -> {
        val ref = captured as Ref.ObjectRef<CoroutineContext>
        p1 as CoroutineContext
        p2 as CoroutineContext.Element

        // Non-copyable elements are added as they are. A copyable element is merged with a
        // same-key element from ref if one exists; otherwise it is copied for the child when flag
        // is set.
        return if (p2 !is CopyableElement) {
          p1 + p2
        } else {
          val result = ref.element[p2.key]
          if (result == null) {
            p1 + when (flag) {
              true -> p2.copyForChild()
              else -> p2
            }
          } else {
            // The matched key is removed from ref so that each element in ref is merged at most
            // once.
            ref.element = ref.element.minusKey(p2.key)
            p1 + p2.mergeForChild(result)
          }
        }
      }
    }
  }
}

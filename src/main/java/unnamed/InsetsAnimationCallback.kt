/*
 * Tracks IME insets for a ViewportCheck host from both plain inset dispatches and inset
 * animations. onApplyWindowInsets always records the latest insets and pushes the IME target
 * value. It pushes the source value and applies the insets only outside a prepare-to-end span.
 * onPrepare suppresses those updates, onProgress applies each frame, and onEnd or a posted run
 * applies the recorded insets and clears both flags.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.View.OnAttachStateChangeListener
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * With STOP mode, child views do not receive the animation when the host consumes the insets.
 */
class InsetsAnimationCallback(val host: ViewportCheck) :
  WindowInsetsAnimationCompat.Callback(if (!host.consumes) WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE else WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP),
  Runnable,
  OnApplyWindowInsetsListener,
  OnAttachStateChangeListener {
  var lastInsets: WindowInsetsCompat? = null

  /**
   * Set from onPrepare until onStart, onEnd or run clears it.
   */
  var dispatchPending: Boolean = false
  /**
   * Blocks direct source updates until onEnd or run.
   */
  var suppressed: Boolean = false

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    lastInsets = insets
    host.imeTarget.updateValue(InsetsConverter.toInsetsValues(insets.getInsets(WindowInsetsCompat.Type.ime())))
    if (dispatchPending) {
      // Only on API 30 does a dispatch during preparation post a run, which applies the insets if
      // no animation has started by then.
      if (Build.VERSION.SDK_INT == 30) {
        view.post(this)
      }
    } else {
      if (!suppressed) {
        host.imeSource.updateValue(InsetsConverter.toInsetsValues(insets.getInsets(WindowInsetsCompat.Type.ime())))
        ViewportCheck.applyInsets(host, insets)
      }
    }
    return if (host.consumes) WindowInsetsCompat.CONSUMED else insets
  }

  override fun onPrepare(animation: WindowInsetsAnimationCompat) {
    dispatchPending = true
    suppressed = true
  }

  override fun onEnd(animation: WindowInsetsAnimationCompat) {
    dispatchPending = false
    suppressed = false
    lastInsets?.let {
      // A zero-duration animation skips the final update.
      if (animation.durationMillis > 0L) {
        host.imeSource.updateValue(InsetsConverter.toInsetsValues(it.getInsets(WindowInsetsCompat.Type.ime())))
        val target = host.imeTarget
        val imeInsets = it.getInsets(WindowInsetsCompat.Type.ime())
        target.updateValue(InsetsConverter.toInsetsValues(imeInsets))
        ViewportCheck.applyInsets(host, it)
      }
    }
    lastInsets = null
  }

  override fun onProgress(
    insets: WindowInsetsCompat,
    runningAnimations: MutableList<WindowInsetsAnimationCompat>
  ): WindowInsetsCompat {
    ViewportCheck.applyInsets(host, insets)
    return if (host.consumes) WindowInsetsCompat.CONSUMED else insets
  }

  override fun onStart(
    animation: WindowInsetsAnimationCompat,
    bounds: WindowInsetsAnimationCompat.BoundsCompat
  ): WindowInsetsAnimationCompat.BoundsCompat {
    // Clearing this makes any earlier-posted run do nothing, because the animation now drives the
    // values.
    dispatchPending = false
    return bounds
  }

  override fun run() {
    if (dispatchPending) {
      dispatchPending = false
      suppressed = false
      lastInsets?.let {
        host.imeSource.updateValue(InsetsConverter.toInsetsValues(it.getInsets(WindowInsetsCompat.Type.ime())))
        ViewportCheck.applyInsets(host, it)
        lastInsets = null
      }
    }
  }

  override fun onViewAttachedToWindow(v: View) {
    // Requests a fresh dispatch so that lastInsets and the host values are filled on attach.
    v.requestApplyInsets()
  }

  override fun onViewDetachedFromWindow(v: View) {}
}

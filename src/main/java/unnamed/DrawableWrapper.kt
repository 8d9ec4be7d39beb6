/*
 * Adapts an Android Drawable into a Painter that draws it on a Compose canvas. DrawCallback bumps
 * a Compose state counter each time the drawable invalidates itself. onDraw reads that counter, so
 * the draw is redone, and the same callback also refreshes the intrinsic-size state. start
 * attaches the callback, makes the drawable visible and starts it if it is Animatable. stop, which
 * pause also uses, undoes those steps in reverse order. Scheduling requests from the drawable are
 * forwarded to the shared OS.handler.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import kotlin.math.roundToInt

class DrawableWrapper(
    private val drawable: Drawable,
) : Painter(), ProviderState {
    private val invalidateCount = mutableStateOf(0)

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps alpha from 0..1 onto 0..255. For example, 0.5 gives 127.5, which rounds to 128, and
        // out-of-range inputs are clamped to the ends.
        drawable.alpha = (alpha * 255.0f).roundToInt().coerceIn(0..255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilterHolder?): Boolean {
        drawable.colorFilter = colorFilter?.colorFilter
        return true
    }

    override fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
        // Ltr maps to 0 and Rtl to 1. Any other value calls Unreachable.fail and returns without
        // touching the drawable.
        val dir = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
            else -> {
                Unreachable.fail()
                return
            }
        }

        drawable.layoutDirection = dir
    }

    /**
     * Reads the Compose state, so callers observing intrinsicSize see the updates that
     * DrawCallback makes after an invalidation.
     */
    override val intrinsicSize: Long get() = intrinsicSizeState.value.packed

    // 9205357640488583168L is the packed value of an unspecified size
    private val intrinsicSizeState = mutableStateOf(
        SizeUtils(
            if (
                drawable.intrinsicWidth >= 0
                && drawable.intrinsicHeight >= 0
            ) {
                // A negative intrinsic width or height, as drawables without a natural size
                // report, falls through to the unspecified value.
                packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else 9205357640488583168L
        )
    )

    /**
     * Lazy, so the callback is created on the first start and the same instance is reused on every
     * later start.
     */
    val callback = lazy { DrawCallback(this) }

    init {
        // Gives the drawable bounds before the first draw. This is skipped when it has no
        // intrinsic size, and onDraw sets the bounds anyway.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        }
    }

    override fun start() {
        val callback = callback.value
        drawable.callback = callback
        // The second argument restarts the drawable's visibility-driven state while making it
        // visible.
        drawable.setVisible(true, true)

        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun pause() {
        stop()
    }

    override fun stop() {
        if (drawable is Animatable) {
            drawable.stop()
        }

        // Clearing the callback stops the drawable from invalidating or scheduling through this
        // wrapper until start is called again.
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onDraw(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas

        // Read so that the draw is redone whenever the drawable invalidates itself
        invalidateCount.value

        try {
            canvas.save()
            // On API 28 to 30, an AnimatedImageDrawable is scaled through the canvas instead of
            // having its bounds changed. For example, a 200x100 area with a 100x50 intrinsic size
            // scales by 2 on both axes.
            if (
                Build.VERSION.SDK_INT >= 28
                && Build.VERSION.SDK_INT < 31
                && drawable is AnimatedImageDrawable
            ) {
                canvas.scale(
                    drawScope.size.width / SizeUtils(intrinsicSize).width,
                    drawScope.size.height / SizeUtils(intrinsicSize).height
                )
            } else {
                drawable.setBounds(
                    0,
                    0,
                    drawScope.size.width.roundToInt(),
                    drawScope.size.height.roundToInt()
                )
            }

            drawable.draw((canvas as AndroidCanvas).internalCanvas)
        } finally {
            // Paired with save, so the scale applied above never leaks into later drawing, even if
            // draw throws.
            canvas.restore()
        }
    }

    class DrawCallback(private val wrapper: DrawableWrapper) : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            // Incrementing the counter invalidates every draw that read it in onDraw.
            wrapper.invalidateCount.value += 1

            val drawable = wrapper.drawable
            // Recomputed on each invalidation because the drawable's intrinsic dimensions can
            // change, for instance between animation frames.
            wrapper.intrinsicSizeState.value = SizeUtils(
                if (
                    drawable.intrinsicWidth >= 0
                    && drawable.intrinsicHeight >= 0
                ) {
                    packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else 9205357640488583168L
            )
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            // Drawable's `when` is in uptime milliseconds, which matches the time base that
            // Handler.postAtTime expects.
            OS.handler.value.postAtTime(what, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            // Removes every pending post of this runnable from the shared handler.
            OS.handler.value.removeCallbacks(what)
        }
    }
}

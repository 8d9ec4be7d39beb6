/*
 * Adapts an Android Drawable to a painter: alpha, color filter and layout direction are passed on
 * to the drawable, and the reported size comes from its intrinsic dimensions. Drawing first
 * resizes the drawable's bounds to the draw area, then draws it onto the underlying canvas.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class DrawableWrapperPainter(@JvmField val drawable: Drawable) : o6c() {
    @JvmField
    val intrinsicSize: Long

    init {
        // Drawables report -1 for a missing intrinsic width or height. Bounds are set here only
        // when both are known, so width 24 with height -1 leaves the bounds untouched and gives
        // the unspecified size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        // Unknown intrinsic dimensions give an unspecified size.
        intrinsicSize = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            rm3.f(rm3.a(drawable.intrinsicWidth, drawable.intrinsicHeight))
        } else {
            9205357640488583168L
        }
    }

    override fun a(f: Float): Boolean {
        // f is a fraction scaled to the drawable's 0..255 alpha range; f = 1.2 yields a value from
        // 306.0, which coerceIn cuts to 255.
        val alpha = lta.b(f * 255.0f).coerceIn(0, 255)
        drawable.setAlpha(alpha)
        return true
    }

    override fun b(b1: b73?): Boolean {
        // A null b1 or a null b1.a passes null, which clears any filter on the drawable.
        val filter: ColorFilter? = b1?.a
        drawable.setColorFilter(filter)
        return true
    }

    override fun c(qt: qt9) {
        // Ordinal 0 maps to direction 0 and ordinal 1 to direction 1; any other ordinal calls
        // t.b() and returns without touching the drawable.
        val ordinal = qt.ordinal
        val direction: Int
        if (ordinal != 0) {
            direction = 1
            if (ordinal != 1) {
                t.b()
                return
            }
        } else {
            direction = 0
        }
        drawable.setLayoutDirection(direction)
    }

    override fun e(): Long {
        return intrinsicSize
    }

    override fun i(o: o16) {
        val canvas = o.D1().a()
        val width = lta.b(llf.d(o.f()))
        val height = lta.b(llf.b(o.f()))
        val drawable = this.drawable
        // Bounds are reset on every draw, so the intrinsic bounds from init last only until the
        // first draw.
        drawable.setBounds(0, 0, width, height)
        // canvas.f() sits in finally so it still pairs with canvas.p() when draw throws; the cast
        // to uo throws ClassCastException for any other canvas type.
        try {
            canvas.p()
            val emptyCanvas: Canvas = vo.a
            drawable.draw((canvas as uo).a)
        } finally {
            canvas.f()
        }
    }
}

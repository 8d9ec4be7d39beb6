/*
 * Draws overscroll edge effects over content. It reports the size to state, draws the content,
 * then draws every edge effect whose t56.f check passes through drawEdge, using rotations of 270,
 * 0, 90 and 180 degrees and an offset for each edge. If any effect's draw returns true, state.f()
 * is called. The delegate is attached in init before any drawing.
 */
package unnamed

import android.graphics.Canvas
import android.widget.EdgeEffect

class EdgeEffectNode(
    delegate: k7g,
    @JvmField val state: hr,
    @JvmField val edgeEffects: t56,
    @JvmField val insets: f4c
) : ql5(), m16 {

    init {
        v2(delegate)
    }

    override fun E(tu: tu9) {
        val drawScope = tu.a
        val size = drawScope.f()
        state.k(size)
        // When llf.e reports true for the size, only the content is drawn and no edge effect is
        // touched.
        if (llf.e(drawScope.f())) {
            tu.e2()
            return
        }
        tu.e2()
        state.d.value
        val canvas = vo.a(drawScope.b.a())
        var drawn: Boolean
        if (t56.f(edgeEffects.f)) {
            val edgeEffect = edgeEffects.c()
            // Offsets are packed with x in the high 32 bits and y in the low 32 bits, the layout
            // drawEdge unpacks; here x is minus the height and y is the inset.
            val x = -Float.fromBits((drawScope.f() and 0xffffffffL).toInt())
            val y = tu.A1(insets.b(tu.layoutDirection))
            val high = x.toRawBits().toLong()
            drawn = drawEdge(270.0f, (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32), edgeEffect, canvas)
        } else {
            drawn = false
        }
        if (t56.f(edgeEffects.d)) {
            val edgeEffect = edgeEffects.e()
            val y = tu.A1(insets.d())
            // drawEdge is called before || drawn, so each effect is drawn even when an earlier one
            // already returned true.
            drawn = drawEdge(
                0.0f,
                (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                edgeEffect,
                canvas
            ) || drawn
        }
        if (t56.f(edgeEffects.g)) {
            val edgeEffect = edgeEffects.d()
            // The width is passed through lta.b before being negated and added to the inset,
            // giving y = inset - width.
            val width = lta.b(Float.fromBits((drawScope.f() shr 32).toInt()))
            val y = tu.A1(insets.c(tu.layoutDirection)) + -width.toFloat()
            val high = 0.0f.toRawBits().toLong()
            drawn = drawEdge(90.0f, (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32), edgeEffect, canvas) ||
                drawn
        }
        if (t56.f(edgeEffects.e)) {
            val edgeEffect = edgeEffects.b()
            val inset = tu.A1(insets.a())
            val x = -Float.fromBits((drawScope.f() shr 32).toInt())
            val y = -Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) + inset
            drawn = drawEdge(
                180.0f,
                (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                edgeEffect,
                canvas
            ) || drawn
        }
        if (drawn) {
            state.f()
        }
    }

    companion object {
        // Draws the edge effect rotated by the given degrees and translated by the packed offset.
        @JvmStatic
        fun drawEdge(f: Float, l: Long, edgeEffect: EdgeEffect, canvas: Canvas): Boolean {
            // save and restoreToCount keep the rotation and translation from leaking into the next
            // edge; because rotate runs first, the translation is applied in rotated coordinates.
            val count: Int = canvas.save()
            canvas.rotate(f)
            canvas.translate(Float.fromBits((l shr 32).toInt()), Float.fromBits((l and 0xffffffffL).toInt()))
            // EdgeEffect.draw returns true while the effect is still animating and needs another
            // frame.
            val draw: Boolean = edgeEffect.draw(canvas)
            canvas.restoreToCount(count)
            return draw
        }
    }
}

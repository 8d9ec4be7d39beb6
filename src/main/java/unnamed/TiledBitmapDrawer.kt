/*
 * Draws into an o16 scope using a Long that packs two floats, the high 32 bits and the low 32
 * bits. It first hands the negated size to vq1.b. It then computes an area enlarged by twice each
 * positive size component. When fb8.d reports a positive factor, it fills that area with a pooled
 * paint carrying a repeating BitmapShader. Finally, each item from fb8.e is drawn through vq1.c.
 * Both passes are shifted by the negated size when that offset is finite and nonzero, and shifted
 * back in finally.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Shader
import kotlin.jvm.internal.Ref

public class TiledBitmapDrawer public constructor(
        size: Long,
        scale: Ref.FloatRef,
        style: v3e,
        context: Context
) : (o16) -> Unit {
    @JvmField public final val size: Long
    @JvmField public final val scale: Ref.FloatRef
    @JvmField public final val style: v3e
    @JvmField public final val context: Context

    init {
        this.size = size
        this.scale = scale
        this.style = style
        this.context = context
    }

    override fun invoke(drawScope: o16) {
        val size = this.size
        // Negated size used as an offset: flips the sign bit of both packed floats
        val offset = size xor -0x7fffffff80000000L
        val strokeSize = llf.f(drawScope.f(), scale.element)
        val effect: cb8 = style.a
        vq1.b(drawScope, offset, strokeSize, effect.i0 != null, u3e(style, 0))
        val drawSize = drawScope.f()
        // Only positive components enlarge the area. For example, a size of (3f, -1f) adds 6 to
        // the width and 0 to the height.
        val extraWidth = Math.max(Float.fromBits((size shr 32).toInt()), 0.0f) * 2.0f
        val extraHeight = Math.max(Float.fromBits((size and 0xffffffffL).toInt()), 0.0f) * 2.0f
        val width = Float.fromBits((drawSize shr 32).toInt()) + extraWidth
        val height = Float.fromBits((drawSize and 0xffffffffL).toInt()) + extraHeight
        // Packs width and height into a single size value
        val expandedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        val noiseFactor = fb8.d(effect)
        if (noiseFactor > 0.0f) {
            // Translate only when the offset is finite and not zero
            if (((((offset and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and -0x7fffffff80000000L) == 0L
                    && !prb.c(offset, 0L)) {
                val translateX = Float.fromBits((offset shr 32).toInt())
                val translateY = Float.fromBits((offset and 0xffffffffL).toInt())
                drawScope.D1().a.j(translateX, translateY)
                try {
                    val pool: mqb = n6c.a
                    // The paint is borrowed from the n6c.a pool and, in finally, reset and
                    // returned through pool.a, even if drawing throws.
                    val paint: k6c = n6c.a(pool)
                    try {
                        paint.j()
                        val bitmap = n3e.c(noiseFactor, context)
                        // REPEAT in both directions tiles the bitmap from n3e.c across the whole
                        // rectangle from 0L to expandedSize.
                        paint.h(BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT))
                        paint.c(9)
                        drawScope.D1().a().j(ra0.b(0L, expandedSize), paint)
                    } finally {
                        paint.g().reset()
                        pool.a(paint)
                    }
                } finally {
                    // The shift is undone in finally so the scope is not left shifted when the
                    // fill throws.
                    drawScope.D1().a.j(-translateX, -translateY)
                }
            } else {
                val pool: mqb = n6c.a
                val paint: k6c = n6c.a(pool)
                try {
                    paint.j()
                    val bitmap = n3e.c(noiseFactor, context)
                    paint.h(BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT))
                    paint.c(9)
                    drawScope.D1().a().j(ra0.b(0L, expandedSize), paint)
                } finally {
                    paint.g().reset()
                    pool.a(paint)
                }
            }
        }
        // The same finiteness check guards the item pass, which runs whether or not the bitmap
        // fill ran.
        if (((((offset and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and -0x7fffffff80000000L) == 0L
                && !prb.c(offset, 0L)) {
            val translateX = Float.fromBits((offset shr 32).toInt())
            val translateY = Float.fromBits((offset and 0xffffffffL).toInt())
            drawScope.D1().a.j(translateX, translateY)
            try {
                for (item in fb8.e(effect)) {
                    // Each item receives the original size rather than the offset, together with
                    // the enlarged area.
                    vq1.c(drawScope, item, effect, size, expandedSize)
                }
            } finally {
                drawScope.D1().a.j(-translateX, -translateY)
            }
        } else {
            for (item in fb8.e(effect)) {
                vq1.c(drawScope, item, effect, size, expandedSize)
            }
        }
    }
}

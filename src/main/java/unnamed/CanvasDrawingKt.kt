/*
 * Drawing helpers that work on sizes and offsets packed into Longs as two 32-bit halves, read back
 * with shr 32 and the low-word mask. One records tq1 into a new layer when the scaled size is not
 * empty. One runs a block under one scale factor for both axes, with an optional clip and offset.
 * One fills with either the tint's brush or its plain value.
 */
package unnamed

import kotlin.math.max

/**
 * Records [tq1] into a new graphics layer of the scaled size, or returns null when that size is empty.
 */
fun drawSizedBackground(
    recorder: tu9,
    node: cb8,
    scale: Float,
    size: Long,
    cornerRadiusPx: Long,
): r38? {
    val scaledSize = rm3.d(llf.f(size, scale))

    // Both 32-bit halves are read as ints, and a layer is made only when both are above zero. A
    // zero or negative half returns null and never calls the recorder.
    return if ((scaledSize shr 32).toInt() > 0 && (scaledSize and 0xffffffffL).toInt() > 0) {
        val layer = rx3.a(node, xx3.g_3).b()
        recorder.d(scaledSize, layer, tq1(node, scale, cornerRadiusPx))
        layer
    } else {
        null
    }
}

/**
 * The scale is the larger of the two ratios between the draw size and shaderScaleFactor, applied
 * to both axes. For example, a 200x100 size with a 100x100 factor gives ratios 2 and 1, so 2 is
 * used.
 */
fun drawScaledContent(
    drawScope: o16,
    offset: Long,
    shaderScaleFactor: Long,
    clipContentToBounds: Boolean,
    block: o16.() -> Unit,
) {
    val scaleXBuffered = Float.fromBits((drawScope.f() shr 32).toInt()) /
            Float.fromBits((shaderScaleFactor shr 32).toInt())
    val scaleYBuffered = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) /
            Float.fromBits((shaderScaleFactor and 0xffffffffL).toInt())
    val scaleFactor = max(scaleXBuffered, scaleYBuffered)
    val scaledWidth = Float.fromBits((drawScope.f() shr 32).toInt())
    val scaledHeight = Float.fromBits((drawScope.f() and 0xffffffffL).toInt())
    val drawContext = drawScope.D1()
    val previousSize = drawContext.d()
    // This p() is matched only by hk5.a in the outermost finally, which also gets previousSize, so
    // it is undone even when block throws.
    drawContext.a().p()
    try {
        if (clipContentToBounds) {
            drawContext.a.e(0f, 0f, scaledWidth, scaledHeight, 1)
        }
        // An offset with a non-finite component, or a zero offset, is not applied.
        if ((((0x7f8000007f800000L xor (offset and 0x7f8000007f800000L)) - 4294967297L) and
                    -0x7fffffff80000000L) != 0L || prb.c(offset, 0L)
        ) {
            val scaleContext = drawScope.D1()
            val savedSize = scaleContext.d()
            scaleContext.a().p()
            try {
                scaleContext.a.i(scaleFactor, scaleFactor, 0L)
                drawScope.block()
            } finally {
                scaleContext.a().f()
                scaleContext.h(savedSize)
            }
        } else {
            val scaleX = Float.fromBits((offset shr 32).toInt())
            val scaleY = Float.fromBits((offset and 0xffffffffL).toInt())
            drawScope.D1().a.j(scaleX, scaleY)
            try {
                val scaleContext = drawScope.D1()
                val savedSize = scaleContext.d()
                scaleContext.a().p()
                try {
                    scaleContext.a.i(scaleFactor, scaleFactor, 0L)
                    drawScope.block()
                } finally {
                    scaleContext.a().f()
                    scaleContext.h(savedSize)
                }
            } finally {
                drawScope.D1().a.j(-scaleX, -scaleY)
            }
        }
    } finally {
        hk5.a(drawContext, previousSize)
    }
}

/**
 * Only one draw runs. A non-null tint.c goes to Y1 with offset and the full draw size. Otherwise
 * h2 gets tint.a, 0L and cornerRadiusPx. Both calls pass tint.b.
 */
@Suppress("UNUSED_PARAMETER")
fun drawContent(
    drawScope: o16,
    tint: ub8,
    scope: qx3,
    offset: Long,
    cornerRadiusPx: Long,
) {
    val brush = tint.c
    if (brush != null) {
        o16.Y1(
            drawScope,
            brush,
            offset,
            drawScope.f(),
            0f,
            null,
            null,
            tint.b,
            56,
        )
        return
    }
    o16.h2(
        drawScope,
        tint.a,
        0L,
        cornerRadiusPx,
        0f,
        null,
        null,
        tint.b,
        58,
    )
}

package st.babyli.babylist.feature.shop.productdetails.assortments

import unnamed.ComposeScope
import unnamed.LinearGradientShader

// Draws the content, then covers it with a vertical gradient built from gradientStops.
internal val AnimationSpecBuilder: (ComposeScope) -> Unit = { canvas ->
    canvas.drawContent()

    // Offsets are packed as (x shl 32) or y.
    val startOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
    val endOffset = (0.0f.toRawBits().toLong() shl 32) or
        (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
    canvas.drawRect(
        brush = LinearGradientShader(
            colors = gradientStops.map { it.second },
            stops = gradientStops.map { it.first },
            from = startOffset,
            to = endOffset
        )
    )
}

package unnamed

import androidx.compose.ui.graphics.Color

class FallbackColorProvider(private val host: AnimatedSheet) : SizeProvider2 {
    // 16L marks an unset value; each source falls through to the next
    override fun provide(): Long {
        val authoredColor = host.colors.provide()
        if (authoredColor != 16L) return authoredColor

        // A missing override counts as unset, so lookup continues.
        val contentColor = host.readCompositionLocal<ColorOverride?>(StyleFactory.defaultHolder)?.color ?: 16L
        if (contentColor != 16L) return contentColor

        // The last source is returned even if it is 16L.
        return host.readCompositionLocal<Color>(SharedValueHolder.sharedValue).value
    }
}

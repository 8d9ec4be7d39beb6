/*
 * Caches text intrinsics for one fixed text, style, density, font resolver and placeholder list.
 * updateLayout reuses the cached intrinsics until a rebuild is needed, and it resolves the style
 * against the new direction before a rebuild.
 */
package unnamed

class LayoutCache(
    val text: RichText,
    val style: TextStyleSpec,
    val softWrap: Boolean,
    val density: DensityInfo,
    val fontFamilyResolver: FontSource.Resolver,
    val placeholders: List<RichText.Range<InlinePlaceholder>>
) {
    var intrinsics: TextIntrinsics? = null
    /**
     * Holds the direction the cached intrinsics were built for, and it is compared by reference.
     */
    var layoutDirection: TextDirection? = null
    val maxLines: Int = Int.MAX_VALUE
    val minLines: Int = 1
    val overflow: Int = 1

    fun updateLayout(newLayoutDirection: TextDirection) {
        var localIntrinsics = intrinsics

        // Recompute when nothing is cached, the direction changed or resolved fonts went stale
        if (localIntrinsics == null || newLayoutDirection !== layoutDirection || localIntrinsics.hasStaleFonts()) {
            layoutDirection = newLayoutDirection
            val resolvedStyle = StyleDefaults.resolve(style, newLayoutDirection)
            localIntrinsics = TextIntrinsics(text, resolvedStyle, placeholders, density, fontFamilyResolver)
        }

        // The value is written back even when unchanged, so intrinsics is non-null after any call.
        intrinsics = localIntrinsics
    }
}

package unnamed

/**
 * Creates an [ResolvedOutline] based on the size, layout direction, and [Density] of the
 * current layout.
 */
fun interface Factory {
    /**
     * size arrives as a single Long rather than separate width and height.
     */
    fun create(
        size: Long,
        layoutDirection: LayoutDirection2,
        density: Density
    ): ResolvedOutline
}

package unnamed

import androidx.compose.runtime.Composable

object BottomSheetDefaults {

    /** Shape of an expanded sheet, resolved from the container shape token. */
    val ExpandedShape: Factory
        /**
         * A composable getter, so it resolves again on each read during composition and follows
         * theme changes.
         */
        @Composable get() = ShapeLookup.fromToken(BottomSheetTokens.containerShape)

    /** Scrim color token at 32% alpha. */
    val ScrimColor: Long
        @Composable get() =
            ColorValue2.copy(
                ColorContent.colorOf(ColorTokens.scrim),
                0.32f
            )

    /** Safe drawing insets limited to the sides given by the mask 48. */
    val windowInsets: SidedWindowInsets
        @Composable
        get() = SidedWindowInsets(InsetsHolder.current().safeDrawing, 48)

    /**
     * Drag handle drawn as a surface with a sized box inside, padded vertically and
     * described for accessibility.
     */
    @Composable
    fun DragHandle(
        modifier: UiModifier = UiModifier,
        width: Float = BottomSheetTokens.dragHandleWidth,
        height: Float = BottomSheetTokens.dragHandleHeight,
        shape: Factory = ShapeLookup.localShapes.current.extraLarge,
        color: Long = ColorContent.colorOf(BottomSheetTokens.dragHandleColor),
    ) {
        // Looked up during composition and captured by the semantics block below.
        val dragHandleDescription = StringResources.get(R.string.drag_handle_description)
        MaterialSurface(
            modifier = modifier
                .padding(vertical = 22f)
                .semantics(false) {
                    contentDescription = dragHandleDescription
                },
            shape = shape,
            color = color,
        ) {
            // The inner box fixes the handle's drawn size to width by height, and the surface
            // wraps it.
            LayoutBox(UiModifier.size(width, height))
        }
    }

    /**
     * These are plain floats, not composable getters, so they never read theme state.
     */
    val SheetPeekHeight = 56f
    val SheetMaxWidth = 640f

    val SheetMinHeight = 125f
}

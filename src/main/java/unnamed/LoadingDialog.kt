package unnamed

import androidx.compose.runtime.Composable

@Composable
fun LoadingDialog(onDismiss: () -> Unit = {}, properties: DialogSettings = DialogSettings(7)) {
    SimpleAlertDialog(onDismiss, properties) {
        LoadingIndicator()
    }
}

@Composable
fun LoadingIndicator(color: Long = Palette.indicatorColor) {
    // The size is fixed at 48, larger than the 32 used for the load-more indicator.
    circularIndeterminateIndicator(
        modifier = OverscrollModifierFactory.createModifier(Modifier2, AlignmentConstants.center).size(48f),
        color = color
    )
}

@Composable
fun LoadingMoreIndicator(visible: Boolean) {
    // When not visible, nothing is emitted, so no space is reserved.
    if (visible) {
        Box(
            modifier = Modifier2.fillMaxWidth(1f).padding(top = 12f),
            contentAlignment = AlignmentConstants.center
        ) {
            circularIndeterminateIndicator(
                modifier = Modifier2.size(32f),
                color = ThemeColors.Accent.color
            )
        }
    }
}

/**
 * Indicating loading screen
 */
@Composable
fun NonDialogLoading() {
    Box(
        modifier = OverscrollModifierFactory.createDefaultModifier().background(Palette.overlayColor, BrushColor.fill),
        contentAlignment = AlignmentConstants.topStart
    ) {
        LoadingIndicator()
    }
}

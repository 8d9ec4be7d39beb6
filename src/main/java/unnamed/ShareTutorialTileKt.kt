package unnamed

import androidx.compose.runtime.Composable
import kotlin.Unit

@Composable
fun ShareTutorialTile(
    modifier: b9b = b9b.a,
    onClick: () -> Unit,
) {
    // onClick is passed only to the button.
    CardComposable(
        modifier = modifier,
    ) {
        // Padding starts from a fresh b9b.a, so the caller's modifier applies to the card alone.
        Column(
            modifier = b9b.a
                .padding(
                    horizontal = LocalDimensions.current.paddings.large,
                    vertical = LocalDimensions.current.paddings.large,
                ),
        ) {
            Text(
                text = "Get Your Gift Registry",
                style = BabylistTheme.typography.bodySmallEmphasis,
                color = BabylistTheme.colors.primary,
            )
            LargeVerticalSpacer()
            Text(
                text = "Encourage people to shop confidently by including where you're registered on your birth announcement.",
                style = BabylistTheme.typography.caption,
                color = BabylistTheme.colors.neutralAction,
            )
            // A fixed 32.dp gap, independent of LocalDimensions, separates the caption from the
            // button.
            Spacer(modifier = b9b.a.height(32.dp))
            PrimaryButton(
                text = "GIFT REGISTRY SETUP",
                onClick = onClick,
            )
        }
    }
}

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Unit

@Composable
fun ShareTutorialTile(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // onClick is passed only to the button.
    BaseCard(
        modifier = modifier, elevation = 2.dp,
    ) {
        // Padding starts from a fresh Modifier, so the caller's modifier applies to the card alone.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp,
                ),
        ) {
            Text(
                text = "Get Your Gift Registry",
                style = AppTypography.bodySmall.emphasized(),
                color = AppColors.accent.main,
            )
            VerticalSpacer(16.dp)
            Text(
                text = "Encourage people to shop confidently by including where you're registered on your birth announcement.",
                style = AppTypography.caption,
                color = AppColors.text.secondary,
            )
            // A fixed 32.dp gap, wider than the 16.dp paddings, separates the caption from the
            // button.
            Spacer(modifier = Modifier.height(32.dp))
            BLButton(
                text = "GIFT REGISTRY SETUP",
                onClick = onClick,
            )
        }
    }
}

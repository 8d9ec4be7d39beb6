/*
 * Draws compact tag chips in Compose. TagChip lays out an optional icon and a label in one
 * bordered, clipped row, and MostWantedChip is a fixed use of it with a string resource, the
 * mostWanted icon and the default colors.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MostWantedChip(modifier: Modifier = Modifier) {
    TagChip(
        modifier = modifier,
        text = stringResource(R.string.chips_kt_text),
        icon = ChipIcons.mostWanted,
    )
}

@Composable
internal fun TagChip(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = PrimaryPalette.Colors.Magenta,
    backgroundColor: Color = BackgroundColors.Default,
    borderColor: Color = BorderPalette.Colors.Default,
    icon: @Composable (() -> Unit)? = null,
) {
    // The caller's modifier comes first via then, so any size or padding it sets lies outside the
    // chip's background and border. The background uses BackgroundShape while the border and clip
    // use RegularShape.
    Row(
        modifier = modifier.then(
            Modifier
                .background(
                    color = backgroundColor,
                    shape = BackgroundShape,
                )
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RegularShape,
                )
                .clip(RegularShape)
                .pressable(null) {}
        )
    ) {
        // With a null icon no box is added and the label sits alone; otherwise the icon goes in a
        // 14 dp box, 4 dp from the start edge and centered vertically.
        icon?.let {
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(14.dp)
                    .align(Alignment.CenterVertically)
            ) {
                it()
            }
        }
        // The Chip style is copied with its font size set to 12 sp, and the 4 dp padding on every
        // side sets the chip's inner spacing.
        Text(
            text = text,
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.CenterVertically),
            color = textColor,
            textAlign = TextAlign.Center,
            style = TextStyles.Chip.copy(fontSize = 12.sp),
        )
    }
}

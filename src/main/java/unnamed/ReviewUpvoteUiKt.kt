/*
 * Draws an upvote row: a label and a small plain button that shows count, with ReviewUpvoteLabel
 * as its icon.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

@Composable
public fun ReviewUpvoteUi(
  count: Int,
  onClick: () -> Unit,
  selected: Boolean
) {
  Row(
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.review_upvote_ui_kt_text),
      style = FontWeights.withColor(TextStyles.label,
          ThemeColors.PrimaryPalette.base)
    )
    BLTextButton(
      text = count.toString(),
      size = ButtonSize.Small,
      variant = ButtonDefaults2.Plain,
      onClick = { if (!selected) onClick() },
      null,
      false,
      startIcon = {
        ReviewUpvoteLabel(
          selected = selected
        )
      },
      null,
      null
    )
  }
}

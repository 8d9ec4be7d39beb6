/*
 * Draws one share option as a tappable column, with an icon chosen by the option type above the
 * option's label text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** One button of a share sheet's row: the option's icon over its label. */
@Composable
fun ShareOptionButton(type: ShareOptionType, onClick: () -> Unit) {
    // The label is resolved once and used both for the text and as the share icon's description.
    val label = stringResource(type.labelRes)
    Column(
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each of the five option types gets its own icon, and once the link is copied the copy
        // icon gives way to a check mark.
        when (type) {
            ShareOptionType.CopyLink -> BLIcons.Copy()
            ShareOptionType.LinkCopied -> BLIcons.Check()
            // Only the share icon repeats the label as its description. The Messages and Email
            // icons pass null, leaving the text below to name them.
            ShareOptionType.ShareTo -> BLIcons.Share(contentDescription = label)
            ShareOptionType.Messages -> Icon(Icons.Filled.Sms, contentDescription = null)
            ShareOptionType.Email -> Icon(Icons.Filled.Email, contentDescription = null)
        }
        // The column stacks the text under the icon and centres both horizontally.
        Text(text = label, style = AppTypography.bodySmall)
    }
}

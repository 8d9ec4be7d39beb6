package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A string resource's text after a bullet, as a line of a bulleted list. */
@Composable
fun BulletText(@StringRes textRes: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        Text(text = "\u2022  ", style = AppTypography.body, color = TextColors.body)
        Text(text = stringResource(id = textRes), style = AppTypography.body, color = TextColors.body)
    }
}

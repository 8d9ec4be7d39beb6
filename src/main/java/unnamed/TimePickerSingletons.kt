/*
 * Holds two reusable composable lambdas with a pje receiver, each showing one localized string
 * resource as Text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TimePickerSingletons {
    val lambda_positive: @Composable pje.() -> Unit = {
        Text(stringResource(R.string.time_picker_singletons))
    }

    val lambda_negative: @Composable pje.() -> Unit = {
        Text(stringResource(R.string.time_picker_singletons_0542))
    }
}

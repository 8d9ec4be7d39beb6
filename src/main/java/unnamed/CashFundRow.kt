package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun CashFundRow(name: String, onEditCashFund: () -> Unit) {
    val isEmpty = name.isBlank()

    // A name that is empty or only whitespace selects the empty-state title and placeholder
    // instead of the name.
    val title = if (isEmpty) {
        stringResource(2132019025)
    } else {
        stringResource(2132019024)
    }

    val content = if (isEmpty) {
        stringResource(2132019023)
    } else {
        name
    }

    val actionLabel = stringResource(2132017567)

    SettingsRowWithDetails(
        title = title,
        details = content,
        modifier = Modifier.clickable(onClickLabel = actionLabel, onClick = onEditCashFund),
    )
}

/*
 * Shows the cash fund as a clickable settings row. A blank name switches both title and details to
 * placeholder strings; otherwise the name becomes the details. Tapping calls onEditCashFund, with
 * an accessibility click label.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun CashFundRow(name: String, onEditCashFund: () -> Unit) {
    // isBlank also treats a whitespace-only name such as "  " as empty.
    val isEmpty = name.isBlank()

    val title = if (isEmpty) {
        stringResource(R.string.cash_fund_row_0751)
    } else {
        stringResource(R.string.cash_fund_row_0750)
    }

    val content = if (isEmpty) {
        stringResource(R.string.cash_fund_row)
    } else {
        name
    }

    val actionLabel = stringResource(R.string.action_label)

    SettingsRowWithDetails(
        title = title,
        details = content,
        modifier = Modifier.clickable(onClickLabel = actionLabel, onClick = onEditCashFund),
    )
}

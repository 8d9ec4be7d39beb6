package unnamed

import androidx.compose.runtime.Composable

@Composable
fun CashFundRow(name: String, onEditCashFund: () -> Unit) {
    val isEmpty = name.isBlank()

    // A name that is empty or only whitespace selects the empty-state title and placeholder
    // instead of the name.
    val title = if (isEmpty) {
        StringResources.getString(2132019025)
    } else {
        StringResources.getString(2132019024)
    }

    val content = if (isEmpty) {
        StringResources.getString(2132019023)
    } else {
        name
    }

    val actionLabel = StringResources.getString(2132017567)

    goToSettingsRow(
        label = title,
        description = content,
        onClick = onEditCashFund,
        contentDescription = actionLabel
    )
}

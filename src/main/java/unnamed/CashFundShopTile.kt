package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

/**
 * The shop's cash fund tile (CatalogSearchResultsAdapter's row for the cash fund item): the cash funds title
 * over the cash fund hint. It shows no item data; the row's click listener opens the item.
 */
@Composable
fun CashFundShopTile() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.title_cash_funds), style = AppTypography.title)
        VerticalSpacer(4.dp)
        Text(text = stringResource(R.string.hint_registry_item_details_cash_fund), style = AppTypography.bodySmall)
    }
}

package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.StoreOrBrand

/**
 * The stores and brands to search, one row each (logo and name); a tap hands the store and its
 * place in the list to [onClick].
 */
@Composable
fun AffiliateModels(stores: List<StoreOrBrand>, onClick: (StoreOrBrand, Int) -> Unit) {
    stores.forEachIndexed { index, store ->
        Row(
            modifier = Modifier.fillMaxWidth().rippleClickable { onClick(store, index) }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(model = store.logoUrl, contentDescription = null, modifier = Modifier.size(40.dp).clip(AppShapes.small))
            Spacer(Modifier.width(12.dp))
            Text(store.name, style = AppTypography.body)
        }
    }
}

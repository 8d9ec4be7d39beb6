package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.cart.OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent

/**
 * The two choices of the one-time registry discount sheet: check out with the discount, or turn
 * it off (keeping it for a later order) and check out.
 */
@Composable
fun OneTimeDiscountActions(eventSink: (OneTimeRegistryDiscountEvent) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Button(
            onClick = { eventSink(OneTimeRegistryDiscountEvent.Checkout) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.cart_one_time_discount_checkout))
        }
        OutlinedButton(
            onClick = { eventSink(OneTimeRegistryDiscountEvent.DeactivateAndCheckout) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) {
            Text(stringResource(R.string.cart_one_time_discount_deactivate_and_checkout))
        }
    }
}

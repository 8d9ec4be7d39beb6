/*
 * Fetches group gift data for a registry item, then on the UI scope adds the item to the cart or
 * shows the redemption modal, and hides the progress indicator. On success the add-to-cart button
 * is re-enabled after half a second; an IOException skips that and shows the modal.
 */
package st.babyli.babylist.data.adapters

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.network.endpoints.GroupGiftEndpoint

/**
 * Extension function to fetch group gift information before adding to cart.
 */
suspend fun RegistryShopAdapter.RegItemViewHolder.fetchGroupGiftInfo(
    regItem: RegItem,
    uiScope: CoroutineScope
) {
    try {
        val response = ApiClient.getInstance().fetchGroupGift(regItem.id)

        @Suppress("UNCHECKED_CAST")
        val groupGiftEndpoint = response.a() as GroupGiftEndpoint?

        uiScope.launch {
            delay(500)
            addToCartButton.isEnabled = true
        }

        uiScope.launch {
            val unredeemedFunds = groupGiftEndpoint?.groupGift?.unredeemedFunds
            // Null or empty funds mean nothing to redeem, so the item goes straight to the cart
            // with the holder's quantity.
            if (unredeemedFunds == null || unredeemedFunds.isEmpty()) {
                addToCart(regItem, regItem.product, itemQty)
            } else {
                showGroupGiftRedemptionModal(regItem)
            }
            (context as? BaseActivity)?.hideProgress()
        }

    } catch (e: IOException) {
        uiScope.launch {
            (context as? BaseActivity)?.hideProgress()
            showGroupGiftRedemptionModal(regItem)
        }
    }
}

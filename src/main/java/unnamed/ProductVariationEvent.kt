package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen

/**
 * Opens the product page of the catalog item a question section was shown for (the selected
 * variation as a catalog item), tracked from the questions' own location.
 */
data class ProductVariationEvent(
    val productId: Int,
    val screen: ProductDetailsQuestionsScreen,
    val isSelected: Boolean,
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        ProductDetailsIntentFactory(
            productId,
            ProductDetailsScreen.SourceTrackingInfo(screen.trackingInfo.eventLocation, isSelected),
        ).createIntent(context)
}

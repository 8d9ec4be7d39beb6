package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen
import st.babyli.babylist.model.catalog.ProductAssortmentGroup
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * Creates the intent that opens the compatible assortments screen for an assortment group.
 *
 * @param assortmentGroup The group of product assortments to show compatible assortments for.
 * @param eventLocation The location of the event in the app.
 */
data class CompatibleAssortments(
    val assortmentGroup: ProductAssortmentGroup,
    val eventLocation: AnalyticsEvents.EventLocation,
) : DeeplinkNavigator.NavigationDestination {
    /**
     * Each call builds a new intent that hosts the Compose screen. As a data class, destinations
     * with equal group and location compare equal.
     */
    override fun createIntent(context: Context): Intent {
        return BasicCircuitActivity.createComposeIntent(
            context = context,
            screen = CompatibleAssortmentsScreen(assortmentGroup = assortmentGroup,
                eventLocation = eventLocation),
        )
    }
}

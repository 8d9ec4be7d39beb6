/*
 * On any click, opens product details for the screen's current reg item and tags the route with
 * the reg-item-edit event location.
 */
package unnamed

import android.view.View

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen

class RegItemEditClickListener(val screen: RegItemScreen) : View.OnClickListener {
    override fun onClick(view: View?) {
        screen.activityNavigator.startActivity(
            ProductDetailsRoute(
                screen.regItem.productId,
                ProductDetailsScreen.Config(AnalyticsEvents.EventLocation.REG_ITEM_EDIT_SCREEN)
            ),
            null
        )
    }
}

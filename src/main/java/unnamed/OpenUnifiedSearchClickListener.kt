/*
 * Handles a click by navigating to the add-items key tagged with the unified-search location.
 */
package unnamed

import android.view.View

class OpenUnifiedSearchClickListener(
    val fragment: CatalogProductSearchFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activityNavigator.navigate(AddItemsNavKey(AnalyticsEvents.EventLocation.UNIFIED_SEARCH, null), null)
    }
}

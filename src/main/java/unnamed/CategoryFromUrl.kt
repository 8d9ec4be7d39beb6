/*
 * Navigation destination that opens CatalogActivity on a category, putting the CATEGORY
 * destination, the category URL and the event location into the intent extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.ui.activity.CatalogActivity

class CategoryFromUrl(
    val from: AnalyticsEvents.EventLocation,
    val url: String,
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent {
        val intent = IntentBuilder.build(context, context, CatalogActivity::class.java)
        val b = bundleOf(
            "destination" to ShopCoordinator.Destination.CATEGORY,
            "categoryUrl" to url,
            "avoEventLocation" to from
        )
        intent.putExtras(b)
        return intent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryFromUrl) return false
        if (url != other.url) return false
        // The url is compared by value but from by reference, so equal instances share the same
        // from object and therefore the same hash.
        return from === other.from
    }

    override fun hashCode(): Int {
        return from.hashCode() + url.hashCode() * 31
    }

    override fun toString(): String {
        return "CategoryFromUrl(url=$url, from=$from)"
    }
}

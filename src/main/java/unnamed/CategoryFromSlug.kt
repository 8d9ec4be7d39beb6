/*
 * Navigation destination that opens CatalogActivity at the category named by slug, carrying the
 * event location as an extra; equality and hashing both use slug and from.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.ui.activity.CatalogActivity

class CategoryFromSlug(
    private val from: AnalyticsEvents.EventLocation,
    private val slug: String
): DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent {
        val intent = IntentBuilder.build(context, context, CatalogActivity::class.java)
        // The destination extra is always CATEGORY; only the slug and event location differ
        // between instances.
        intent.putExtras(bundleOf(
            "destination" to ShopCoordinator.Destination.CATEGORY,
            "categorySlug" to slug,
            "avoEventLocation" to from
        ))
        return intent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryFromSlug) return false

        return slug == other.slug && from == other.from
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination, which matches equals: any two instances with
        // equal slug and from hash alike.
        return 31 * slug.hashCode() + from.hashCode()
    }

    override fun toString(): String {
        return "CategoryFromSlug(slug=$slug, from=$from)"
    }
}

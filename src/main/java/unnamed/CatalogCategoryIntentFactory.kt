/*
 * Navigation destination that builds an Intent for CatalogActivity, opening it on one catalog
 * category and passing along where the navigation started.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.ui.activity.CatalogActivity

data class CatalogCategoryIntentFactory(
    private val category: CatalogCategory,
    private val source: AnalyticsEvents.EventLocation
) : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent {
        val intent = IntentBuilder.build(
            context,
            context,
            CatalogActivity::class.java
        )
        // The extras carry the CATEGORY destination, the category itself and the analytics event
        // location, each under its own fixed string key.
        intent.putExtras(bundleOf(
                "destination" to ShopCoordinator.Destination.CATEGORY,
                "category" to category,
                "avoEventLocation" to source
            )
        )
        return intent
    }

    override fun toString(): String = "Category(category=$category, from=$source)"
}

/*
 * Opens the catalog screen on its search destination, carrying the query, as a deep link target.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.ui.activity.CatalogActivity

/** The shop's search results for [query]. */
data class SearchResultsRoute(val query: String) : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, CatalogActivity::class.java)
        // Both values travel as extras under these literal keys, so the receiving activity has to
        // read the same names.
        intent.putExtras(
            bundleOf(
                "destination" to ShopCoordinator.Destination.SEARCH,
                "query" to query
            )
        )
        return intent
    }
}

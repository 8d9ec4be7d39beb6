/*
 * Deeplink destination that opens CatalogActivity in search mode. It passes Destination.SEARCH
 * under the "destination" extra and the URL under "searchUrl", and builds a new Intent on each
 * call.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import st.babyli.babylist.ui.activity.CatalogActivity
import unnamed.ShopCoordinator.Destination

data class SearchFromUrl(val url: String) : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, CatalogActivity::class.java)
        intent.putExtras(
            bundleOf(
                "destination" to Destination.SEARCH,
                "searchUrl" to url
            )
        )
        return intent
    }
}

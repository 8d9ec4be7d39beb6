/*
 * Builds the Intent that opens MenuActivity on ShippingPreferencesScreen; as a data object it is
 * one shared, stateless instance.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesScreen

data object ShippingPreferences : IntentFactory {
    override fun createIntent(context: Context): Intent {
        return MenuActivity.createIntent(context, ShippingPreferencesScreen)
    }
}

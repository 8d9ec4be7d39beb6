/*
 * Logs an "Added Item" event to a tracker from g_2.i(), which is skipped when that returns null,
 * and an AppsFlyer event named by a string resource.
 */
package st.babyli.babylist.data.registry

import com.appsflyer.AppsFlyerLib

import f.f.g_2

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R

object AppTracker {

    @JvmStatic
    fun trackItemAdd() {
        val tracker = g_2.i()
        val appContext = BabyListApplication.getInstance()

        tracker?.r("Added Item")

        val eventName = appContext.getString(R.string.apps_flyer_item_add)
        // The null third argument sends the AppsFlyer event with no extra values.
        AppsFlyerLib.getInstance().logEvent(appContext, eventName, null)
    }

}

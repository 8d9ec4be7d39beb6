package st.babyli.babylist.feature.registry.checklist

import android.app.Activity
import st.babyli.babylist.App
import st.babyli.babylist.BabyListApplication

/**
 * Records [activity] as the application's current activity (BabyListApplication's, the one the
 * delight modal is started from).
 */
fun App.registerActivity(activity: Activity) {
    (this as? BabyListApplication)?.currentActivity = activity
}

/*
 * Tags AppsFlyer and Crashlytics with the signed-in user's id; a null auth takes the else branch
 * instead.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import st.babyli.babylist.App
import st.babyli.babylist.model.user.UserAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun AppsFlyerSessionLambda(run: UserAuth?, app: App) {
    if (run != null) {
        // AppsFlyer and FirebaseCrashlytics get the same user id string.
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(run.userId.toString(), app)
        FirebaseCrashlytics.getInstance().setUserId(run.userId.toString())
    } else {
        // With no user, AppsFlyer is told not to wait for a customer user id.
        AppsFlyerLib.getInstance().waitForCustomerUserId(false)
    }
}

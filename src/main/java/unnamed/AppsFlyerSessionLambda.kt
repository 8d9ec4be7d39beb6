package unnamed

import com.appsflyer.AppsFlyerLib
import st.babyli.babylist.App
import st.babyli.babylist.model.user.UserAuth

fun AppsFlyerSessionLambda(run: UserAuth?, app: App) {
    if (run != null) {
        // AppsFlyer and UserIdentity get the same user id string.
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(run.userId.toString(), app)
        UserIdentity.getInstance().setUserId(run.userId.toString())
    } else {
        // With no signed-in user, AppsFlyer stops waiting for a customer user id.
        AppsFlyerLib.getInstance().waitForCustomerUserId(false)
    }
}

package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The attribution logger with the context its events are logged against.
 */
class AppsFlyerAnalytics(
    val context: Context,
    val logger: AppsFlyerLib = AppsFlyerLib.getInstance(),
)

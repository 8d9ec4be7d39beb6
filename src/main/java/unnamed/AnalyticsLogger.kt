package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The attribution event log and the context its events are logged from: sign-up logs
 * "registry_created" through it.
 */
class AnalyticsLogger(val context: Context, val eventLogger: AppsFlyerLib)

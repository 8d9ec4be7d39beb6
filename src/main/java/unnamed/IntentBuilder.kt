package unnamed

import android.content.Context
import android.content.Intent

/**
 * Builds the explicit intent that opens one of the app's activities. Callers hand their context
 * twice; the intent is made against the second (its package names the activity's).
 */
object IntentBuilder {
    @JvmStatic
    fun build(context: Context, packageContext: Context, activityClass: Class<*>): Intent =
        Intent(packageContext, activityClass)
}

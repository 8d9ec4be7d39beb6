package unnamed

import android.content.ComponentName
import android.os.Bundle

/**
 * On construction, both bundles get the same auto-select flag (true) and type priority (2000).
 */
abstract class CredentialOptionBase(
    val requestBundle: Bundle,
    val resultBundle: Bundle,
    val allowedComponents: Set<ComponentName>,
) {
    /**
     * The puts change the caller's bundles in place and overwrite any values already stored under
     * these keys.
     */
    init {
        requestBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        resultBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        requestBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000)
        resultBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000)
    }
}

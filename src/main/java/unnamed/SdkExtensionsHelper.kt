/*
 * Returns the SDK extension version the platform reports for API level 31.
 */
package unnamed

import android.os.ext.SdkExtensions

object SdkExtensionsHelper {
    fun extensionVersion(): Int {
        return SdkExtensions.getExtensionVersion(31)
    }
}

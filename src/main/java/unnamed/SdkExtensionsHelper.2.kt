/*
 * Returns SdkExtensions.getExtensionVersion for the single fixed extension id passed below.
 */
package unnamed

import android.os.ext.SdkExtensions

object SdkExtensionsHelper {
    fun `getExtensionVersion`(): Int {
        return SdkExtensions.getExtensionVersion(
            1000000
        )
    }
}

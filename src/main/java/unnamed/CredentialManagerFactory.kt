/*
 * Builds a FontCacheLoader from a ContextProvider that wraps the context and an SdkAdjustment that
 * holds the smallest screen width in dp.
 */
package unnamed

import android.content.Context
import android.os.Build

object CredentialManagerFactory {
    /** Returns default [FontCacheLoader] based on the platform version. */

    fun create(context: Context): FontCacheLoader {
        val provider = ContextProvider(context)

        // The width is read through Api31Helper only from API 31 on; older versions pass 0.
        val sw = if (Build.VERSION.SDK_INT >= 31) Api31Helper.smallestWidthDp(context) else 0

        return FontCacheLoader(provider, SdkAdjustment(sw))
    }
}

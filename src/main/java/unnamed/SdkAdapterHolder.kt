/*
 * Chooses TypefaceProviderApi28 on API level 28 and up, otherwise FontResolverImpl, once per
 * instance.
 */
package unnamed

import android.os.Build

class SdkAdapterHolder {
    val sdkHelper: TypefaceProvider
    init {
        val sdkInt = Build.VERSION.SDK_INT
        sdkHelper = if (sdkInt >= 28) TypefaceProviderApi28() else FontResolverImpl()
    }
}

package unnamed

import android.os.Build

/** The device the app runs on, as the push prompt checker reads it. */
class DeviceInfo {
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}

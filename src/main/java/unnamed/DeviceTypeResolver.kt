package unnamed

import android.content.Context

/**
 * Determines the type of device the app runs on.
 */
class DeviceTypeResolver(val context: Context) {

  /**
   * Read again on every access, so it follows the current resource configuration.
   */
  val deviceType: AnalyticsEvents.DeviceType
    get() =
      if (context.resources.getBoolean(R.bool.is_tablet)) {
        AnalyticsEvents.DeviceType.TABLET
      } else {
        AnalyticsEvents.DeviceType.MOBILE
      }
}

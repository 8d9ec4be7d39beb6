/*
 * Keeps process-wide mutable slots, reachable from Java as static fields, for an update listener,
 * a Play AppUpdateManager, a notice handler and an initialized flag.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateManager
import unnamed.ResumedHomeCoroutine.HomeUpdateCheckCoroutine.AppUpdateNoticeHandler

class AppUpdateNoticeHolder {
  interface ProviderSource {
    fun getProvider(): HomeItemsLoader
  }

  companion object {
    @JvmField var updateListener: UpdateListener? = null
    @JvmField var homeNavigator: AppUpdateManager? = null
    @JvmField var noticeHandler: AppUpdateNoticeHandler? = null
    /**
     * Starts false; this class never sets it.
     */
    @JvmField var initialized: Boolean = false
  }
}

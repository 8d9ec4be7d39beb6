/*
 * Returns the current process's name through Application.getProcessName, a platform call available
 * from API level 28.
 */
package unnamed

import android.app.Application

object ProcessNameHelper {

    @JvmStatic
    fun getProcessName(): String {
        return Application.getProcessName()
    }
}

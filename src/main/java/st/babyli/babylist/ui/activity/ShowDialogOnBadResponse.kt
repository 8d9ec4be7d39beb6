/*
 * Logs a warning and shows the add-item dialog when the backup request returns an unsuccessful or
 * empty response.
 */
package st.babyli.babylist.ui.activity

import logging.AppLog

internal class ShowDialogOnBadResponse(private val activity: BrowserActivity) {
    fun run() {
        AppLog.warn("GET request was not successful, or response body was null.")
        BrowserActivity.showAddItemDialog(activity)
    }
}

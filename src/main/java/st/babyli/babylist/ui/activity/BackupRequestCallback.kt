/*
 * Handles the outcome of the backup GET request sent after a scrape timeout. OkHttp calls it off
 * the main thread, so each outcome is posted to the main thread through the activity's
 * lifecycleScope. A successful response with a body is loaded into the WebView; anything else
 * shows the add-item dialog.
 */
package st.babyli.babylist.ui.activity

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.AppLog

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import androidx.lifecycle.lifecycleScope

internal class BackupRequestCallback(private val activity: BrowserActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        AppLog.debug("GET request failed!")
        activity.lifecycleScope.launch(Dispatchers.Main) { ShowDialogOnFailure(activity).run() }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful && response.body != null) {
            AppLog.verbose("GET request was successful!")
            // string() reads the whole body and closes it, so the text is taken here before the
            // coroutine is launched.
            response.body?.string()?.let {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    LoadResponseBodyCoroutine(activity, it).run()
                }
            }
        } else {
            response.close()
            activity.lifecycleScope.launch(Dispatchers.Main) { ShowDialogOnBadResponse(activity).run() }
        }
    }
}

package unnamed

import android.app.Activity
import android.content.Intent
import timber.log.Timber

/**
 * The help links' "send logs" row: hands an email about the app's logs to the email apps through
 * the chooser. Nothing happens without an activity (the fragment detached).
 */
fun prepareEmailLogs(activity: Activity?) {
    if (activity == null) return
    val email = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.help_row_send_logs))
    }
    runCatching { activity.startActivity(Intent.createChooser(email, null)) }
        .onFailure { Timber.e("Failed to start the email chooser with error: $it") }
}

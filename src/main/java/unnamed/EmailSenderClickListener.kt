/*
 * Handles the rating dialog's feedback button: it stops further rating prompts, then opens an
 * email app.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** The rating dialog's "send feedback": stops asking and opens an e-mail to write it in. */
class EmailSenderClickListener(private val owner: PreferencesStore, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.preferences.edit().putBoolean("app_rater_should_suppress", true).apply()
        // The bare mailto: address lets only email apps answer; NEW_TASK allows starting from a
        // context that is not an activity.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
        dialog.dismiss()
    }
}

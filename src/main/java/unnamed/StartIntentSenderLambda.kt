/*
 * Launches the pending intent from a password-save result for an activity result. If the intent
 * sender fails, it reports a CREATE_UNKNOWN error with the exception message through the activity.
 */
package unnamed

import android.content.IntentSender
import android.os.ResultReceiver
import androidx.credentials.playservices.HiddenActivity

class StartIntentSenderLambda(val activity: HiddenActivity, val requestCode: Int) : Function1<PasswordSaveResult, Unit> {
    override fun invoke(result: PasswordSaveResult) {
        try {
            activity.b = true
            activity.startIntentSenderForResult(result.pendingIntent.intentSender, requestCode, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // Throws NullPointerException if a_5 is null when the sender fails.
            val receiver: ResultReceiver = activity.a_5!!
            activity.a(
                receiver,
                "CREATE_UNKNOWN",
                "During save password, found UI intent sender failure: ${e.message}"
            )
        }
    }
}

/*
 * Sets the hidden activity's b to true and starts the parcelable's intent sender for a result
 * under requestCode.
 */
package unnamed

import android.content.IntentSender

import androidx.credentials.playservices.HiddenActivity

class OneTapLauncher(val activity: HiddenActivity, val requestCode: Int) :
    Function1<DeprecatedPendingIntentParcelable, Unit> {
    override fun invoke(parcelable: DeprecatedPendingIntentParcelable) {
        try {
            activity.b = true
            activity.startIntentSenderForResult(
                parcelable.pendingIntent.intentSender, requestCode,
                null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            // A SendIntentException is not rethrown; it goes to a with a GET_UNKNOWN type and a
            // message carrying the exception's text.
            activity.a(
                activity.a!!,
                "GET_UNKNOWN",
                "During begin sign in, one tap ui intent sender failure: " + e.message
            )
        }
    }
}

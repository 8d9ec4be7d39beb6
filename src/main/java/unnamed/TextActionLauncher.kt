/*
 * Launches a text classification's action by wrapping its intent in an immutable activity
 * PendingIntent and sending it, through a helper on Android 14 and later.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.textclassifier.TextClassification

object TextActionLauncher {

    @JvmStatic
    fun launchTextAction(
        context: Context,
        classification: TextClassification
    ) {
        // The text's hash serves as the request code, so classifications of equal text may share
        // and update one PendingIntent; null text uses 0.
        val pendingIntent = PendingIntent.getActivity(
            context,
            classification.text?.hashCode() ?: 0,
            classification.intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Api34PendingIntentSender.send(pendingIntent)
        } else {
            pendingIntent.send()
        }
    }
}

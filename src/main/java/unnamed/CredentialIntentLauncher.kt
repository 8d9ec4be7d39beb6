/*
 * Launches the hidden identity credential activity once a pending intent arrives, passing a copy
 * of the request's result receiver and the pending intent as extras. Nothing is started if the
 * cancellation check reports the request as cancelled.
 */
package unnamed

import android.content.Intent
import android.os.CancellationSignal
import android.os.Parcel
import android.os.ResultReceiver
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.IdentityCredentialApiHiddenActivity

/**
 * Starts the hidden credential activity with the received pending intent unless the request was cancelled.
 */
class CredentialIntentLauncher(
    val cancellationSignal: CancellationSignal,
    val request: CredentialRequest
) : (PendingIntentParcelable) -> Unit {
    override fun invoke(result: PendingIntentParcelable) {
        val context = request.context
        if (!CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) {
            val intent = Intent(context, IdentityCredentialApiHiddenActivity::class.java)
            // Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.setFlags(65536)

            // Copy the result receiver through a Parcel.
            val receiverToCopy = request.resultReceiver
            // Writing the receiver to a Parcel, rewinding to position 0 and reading it back gives
            // a ResultReceiver that can go into the intent. The parcel is recycled right after the
            // read.
            val parcel = Parcel.obtain()
            receiverToCopy.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val receiver = ResultReceiver.CREATOR.createFromParcel(parcel)
            parcel.recycle()

            intent.putExtra("RESULT_RECEIVER", receiver)
            intent.putExtra("EXTRA_GET_CREDENTIAL_INTENT", result.pendingIntent)
            context.startActivity(intent)
        }
    }
}

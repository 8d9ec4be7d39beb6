/*
 * A success callback that does nothing for a null result. Given a non-null MessagePayload, it logs
 * the payload's data and then calls e() on the stored FirebaseMessaging instance.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenSuccessListener implements SuccessListener {
	public final FirebaseMessaging firebaseMessaging;

	public TokenSuccessListener(FirebaseMessaging firebaseMessaging) {
		this.firebaseMessaging = firebaseMessaging;
	}

	@Override
	public final void onSuccess(Object result) {
		MessagePayload payload = (MessagePayload) result;
		if (payload != null) {
			MessageLogger.logReceived(payload.data);
			this.firebaseMessaging.e();
		}
	}
}

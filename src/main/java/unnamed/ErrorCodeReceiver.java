/*
 * Completes a PendingResult from the "error.code" entry of a result Bundle after the base class
 * has handled it. Code 0 sets a null result, and any other value sets an ErrorCodeException
 * carrying that code.
 */
package unnamed;

import android.os.Bundle;

public final class ErrorCodeReceiver extends ResultReceiverBase {
    public ErrorCodeReceiver(ServiceConnector connector, RequestTracker tracker, PendingResult pendingResult) {
        super(connector, tracker, pendingResult);
    }

    @Override
    public final void onResult(Bundle bundle) {
        super.onResult(bundle);
        // A Bundle without the key yields -2, which takes the exception branch.
        int errorCode = bundle.getInt("error.code", -2);
        PendingResult pendingResult = this.result;
        if (errorCode == 0) {
            pendingResult.setResult(null);
        } else {
            pendingResult.setException(new ErrorCodeException(bundle.getInt("error.code", -2)));
        }
    }
}

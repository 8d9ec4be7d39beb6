package unnamed;

import android.os.ResultReceiver;

import androidx.credentials.playservices.HiddenActivity;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class HiddenActivityCallback implements FailureListener, SuccessListener {
    public final Object target;

    public HiddenActivityCallback(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.FailureListener
    public void onFailure(Exception exception) {
        HiddenActivity hiddenActivity = (HiddenActivity) this.target;
        int i = HiddenActivity.c;
        String errorName;
        // Retryable status codes mean the create flow was interrupted
        if (exception instanceof StatusException) {
            ProviderErrors.COMPANION.getClass();
            if (ProviderErrors.RETRYABLE_CODES.contains(((StatusException) exception).status.statusCode)) {
                errorName = "CREATE_INTERRUPTED";
            } else {
                errorName = "CREATE_UNKNOWN";
            }
        } else {
            errorName = "CREATE_UNKNOWN";
        }
        ResultReceiver resultReceiver = hiddenActivity.resultReceiver;
        resultReceiver.getClass();
        hiddenActivity.a(resultReceiver, errorName, "During create public key credential, fido registration failure: " + exception.getMessage());
    }

    @Override // unnamed.SuccessListener
    public void onSuccess(Object obj) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }
}

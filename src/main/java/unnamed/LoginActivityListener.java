package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.login.LoginActivity;

public final class LoginActivityListener implements OnContextAvailableListener {
    public final LoginActivity activity;

    public LoginActivityListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the log-in activity's injection once its context is available; the context is not
     * read.
     */
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}

package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.deeplinking.DeeplinkActivity;

/**
 * Injects the deeplink activity once its context is available; the context itself is not read.
 */
public final class DeeplinkActivityListener implements OnContextAvailableListener {
    public final DeeplinkActivity activity;

    public DeeplinkActivityListener(DeeplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}

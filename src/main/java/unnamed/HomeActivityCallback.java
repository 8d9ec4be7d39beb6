package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.home.HomeActivity;

/**
 * Injects the home activity once its context is available; the context itself is not read.
 */
public final class HomeActivityCallback implements OnContextAvailableListener {
    public final HomeActivity activity;

    public HomeActivityCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}

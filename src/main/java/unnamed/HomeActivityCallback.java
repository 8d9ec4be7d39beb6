package unnamed;

import st.babyli.babylist.feature.home.HomeActivity;

/**
 * Forwards every callback to the activity and ignores which source sent it.
 */
public final class HomeActivityCallback implements ActivityCallback {
    public final HomeActivity activity;

    public HomeActivityCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // unnamed.ActivityCallback
    public final void onCallback(CallbackSource callbackSource) {
        this.activity.handleCallback();
    }
}

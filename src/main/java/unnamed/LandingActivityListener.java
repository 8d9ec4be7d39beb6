/*
 * Turns the context-available callback into injection: once the context exists, onContextAvailable
 * ignores it and calls inject on the landing activity captured at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.landing.LandingActivity;

public final class LandingActivityListener implements OnContextAvailableListener {
        public final LandingActivity activity;

        public LandingActivityListener(LandingActivity landingActivity) {
            this.activity = landingActivity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            activity.inject();
        }
}

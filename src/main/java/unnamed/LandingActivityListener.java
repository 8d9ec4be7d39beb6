package unnamed;

import st.babyli.babylist.feature.landing.LandingActivity;

public final class LandingActivityListener implements ptb {
        public final LandingActivity activity;
        public LandingActivityListener(LandingActivity landingActivity) {
            this.activity = landingActivity;
        }

        /**
         * Runs the activity's injection when this callback fires; the context argument is not
         * read.
         */
        @Override
        public final void a(sc3 context) {
            activity.inject();
        }
}

package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchActivity;

public final class UnifiedSearchActivityListener implements OnContextAvailableListener {
    public final UnifiedSearchActivity activity;

    public UnifiedSearchActivityListener(UnifiedSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the unified search activity's injection once its context is available; the context is
     * not read.
     */
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}

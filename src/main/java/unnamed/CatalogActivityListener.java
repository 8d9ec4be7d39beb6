package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.ui.activity.CatalogActivity;

/**
 * Injects the catalog activity once its context is available; the context itself is not read.
 */
public final class CatalogActivityListener implements OnContextAvailableListener {
    public final CatalogActivity activity;

    public CatalogActivityListener(CatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}

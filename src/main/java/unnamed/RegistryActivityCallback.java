package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.registry.RegistryActivity;

/**
 * Injects the registry activity once its context is available; the context itself is not read.
 */
public final class RegistryActivityCallback implements OnContextAvailableListener {
    public final RegistryActivity activity;

    public RegistryActivityCallback(RegistryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}

package unnamed;

import st.babyli.babylist.feature.registry.RegistryActivity;

/**
 * The activity component's injection of the registry activity.
 */
public interface RegistryActivityInjector {
    void injectRegistryActivity(RegistryActivity activity);
}

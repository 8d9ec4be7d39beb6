package unnamed;

import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesActivity;

/**
 * The activity component's injection of the activity that lists all of the user's registries.
 */
public interface SeeAllRegistriesActivityInjector {
    void injectSeeAllRegistriesActivity(SeeAllRegistriesActivity activity);
}

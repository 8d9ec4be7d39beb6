/*
 * A listener that runs the captured activity's inject step once a context becomes available. The
 * ContextHost argument is not used.
 */
package unnamed;

import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesActivity;

public final class SeeAllRegistriesCallback implements ContextAvailableListener {
    public final SeeAllRegistriesActivity activity;

    public SeeAllRegistriesCallback(SeeAllRegistriesActivity seeAllRegistriesActivity) {
        this.activity = seeAllRegistriesActivity;
    }

    @Override // unnamed.ContextAvailableListener
    public final void onContextAvailable(ContextHost host) {
        this.activity.inject();
    }
}

package unnamed;

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent;
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState;
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import com.slack.circuit.runtime.screen.Screen;

public final class RegistryOffersScreenFactory implements RegistryOffersOverlayContent.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public RegistryOffersScreenFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final RegistryOffersOverlayContent create(RegistryOffersScreen screen, RegistryOffersParentState parentState, BLSnackbarVisuals screenRequest) {
        // The offers and similar-items presenter factories come from the activity component on every call.
        // Screen, parent state and request come from the caller.
        return new RegistryOffersOverlayContent(screen, parentState, screenRequest, this.component.activityComponent.offersFactory.get(), this.component.activityComponent.similarItemsBFactory.get());
    }
}

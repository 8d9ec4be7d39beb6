/*
 * Builds the delete-gift confirmation presenter for a given screen and overlay navigator, adding
 * the string resolver from the app component that the held provider reaches. Each create call
 * makes a new presenter, and nothing is cached here.
 */
package unnamed;

import com.slack.circuit.overlay.OverlayNavigator;

import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay;
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationPresenter;
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen;

/**
 * The activity component's factory of the delete-gift confirmation sheet's presenter (binding 100):
 * the app's string resolver.
 */
public final class DeleteGiftConfirmationPresenterFactoryImpl implements DeleteGiftConfirmationPresenter.Factory {
    /**
     * Held only to reach the app component's string resolver on each create call.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public DeleteGiftConfirmationPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public DeleteGiftConfirmationPresenter create(DeleteGiftConfirmationScreen screen,
            OverlayNavigator<DeleteGiftConfirmationOverlay.Result> navigator) {
        // The screen and the navigator pass through exactly as the caller gave them.
        return new DeleteGiftConfirmationPresenter(screen, navigator, component.appComponent.stringResolver());
    }
}

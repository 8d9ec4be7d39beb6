package unnamed;

import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenter;
import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationScreen;

/**
 * Each call builds a new presenter with its own new ResultChannel, so no channel is shared. Screen
 * comes before navigator here.
 */
public final class AddressVerificationFactory implements AddressVerificationPresenter.AddressVerificationPresenterBuilder {
    @Override // st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenter.AddressVerificationPresenterBuilder
    public final AddressVerificationPresenter create(AddressVerificationScreen addressVerificationScreen, ScreenNavigator circuitContext) {
        return new AddressVerificationPresenter(addressVerificationScreen, circuitContext, new ResultChannel());
    }
}

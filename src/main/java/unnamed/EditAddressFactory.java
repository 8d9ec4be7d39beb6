package unnamed;

import st.babyli.babylist.feature.menu.child.editaddress.EditAddressPresenter;
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen;

/**
 * Each presenter gets its own new ResultChannel. Navigator and screen are passed in the order
 * received.
 */
public final class EditAddressFactory implements EditAddressPresenter.PresenterFactory {
    @Override // st.babyli.babylist.feature.menu.child.editaddress.EditAddressPresenter.PresenterFactory
    public final EditAddressPresenter create(ScreenNavigator runtimeContext, EditAddressScreen screen) {
        return new EditAddressPresenter(runtimeContext, screen, new ResultChannel());
    }
}

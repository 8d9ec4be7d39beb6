/*
 * Creates EditAddressPresenter instances from the runtime navigator and the edit-address screen,
 * appending a ResultChannel that each call constructs anew, so presenters never share one channel
 * object.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.editaddress.EditAddressPresenter;
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen;
import com.slack.circuit.runtime.Navigator;

public final class EditAddressFactory implements EditAddressPresenter.PresenterFactory {
    @Override
    public final EditAddressPresenter create(com.slack.circuit.runtime.Navigator runtimeContext, EditAddressScreen screen) {
        return new EditAddressPresenter(runtimeContext, screen, new ResultChannel());
    }
}

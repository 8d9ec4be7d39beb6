package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter;
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;

/**
 * Host, navigator and screen are passed in the order received, plus a new DialogHost for each
 * presenter.
 */
public final class SaveToolbarFactory implements SaveToolbarPresenter.PresenterFactory {
    @Override // st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter.PresenterFactory
    public final SaveToolbarPresenter newPresenter(SaveToolbarPresenter.ToolbarHost toolbarHost, Navigator circuitContext, SaveToolbarScreen screen) {
        return new SaveToolbarPresenter(toolbarHost, circuitContext, screen, new DialogHost());
    }
}

package unnamed;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenter;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * Builds the presenter from the navigator and screen and takes its other dependencies from the
 * component graph.
 */
public final class InsertCardsComponentFactory implements InsertCardsNewOrderPresenter.NewOrderPresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public InsertCardsComponentFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final InsertCardsNewOrderPresenter create(com.slack.circuit.runtime.Navigator navigator, InsertCardsNewOrderScreen screen) {
        AppComponent app = component.appComponent;
        // A new ResultChannel is created for each presenter. The registry repository and error
        // reporter are fetched from their providers on every create call.
        return new InsertCardsNewOrderPresenter(navigator, screen, app.registryRepo.get(), app.application,
                component.activityComponent.wl6Provider.get(), new ResultChannel<>());
    }
}

package unnamed;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenter;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;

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
    public final InsertCardsNewOrderPresenter create(ScreenNavigator navigator, InsertCardsNewOrderScreen screen) {
        ActivityComponentImpl.ComponentProvider switchingProvider;
        DaggerAppComponent daggerAppComponent;
        // A new ResultChannel is created for each presenter. The order repository and session
        // manager are fetched from their providers on every create call.
        return new InsertCardsNewOrderPresenter(navigator, screen, (daggerAppComponent = (switchingProvider = component).daggerAppComponent).orderRepositoryProvider.get(), daggerAppComponent.applicationModule.application,
                switchingProvider.activityComponent.sessionManagerProvider.get(), new ResultChannel<>());
    }
}

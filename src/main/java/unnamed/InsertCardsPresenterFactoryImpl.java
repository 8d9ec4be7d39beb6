package unnamed;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenter;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * The insert-cards screen's presenter factory (activity component case 132): a fresh orders
 * repository per presenter, and the orders list's and new-order form's presenter factories of the
 * activity component for the screen it shows.
 */
public final class InsertCardsPresenterFactoryImpl implements InsertCardsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider holder;

    public InsertCardsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider holder) {
        this.holder = holder;
    }

    @Override
    public final InsertCardsPresenter create(com.slack.circuit.runtime.Navigator navigator, InsertCardsScreen screen) {
        AppComponent app = this.holder.appComponent;
        BackgroundTaskFlow orders = new BackgroundTaskFlow(app.apiClient.get().create(InsertCardOrdersApi.class), app.registryRepo.get(), kotlinx.coroutines.Dispatchers.getIO());
        ActivityComponentImpl component = this.holder.activityComponent;
        return new InsertCardsPresenter(navigator, screen, orders, component.insertCardsItemFactory.get(), component.insertCardsFactory.get());
    }
}

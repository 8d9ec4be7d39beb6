/*
 * Builds a new orders presenter for each navigator. It wires a fresh task flow from the app
 * component's API client and registry repository on the IO dispatcher, plus two new result
 * channels.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter;
import com.slack.circuit.runtime.Navigator;

public final class InsertCardsPresenterFactory implements InsertCardsOrdersPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider holder;

    public InsertCardsPresenterFactory(ActivityComponentImpl.ComponentProvider holder) {
        this.holder = holder;
    }

    @Override
    public final InsertCardsOrdersPresenter create(com.slack.circuit.runtime.Navigator navigator) {
        // Each call makes its own task flow and result channels; nothing is cached between calls.
        AppComponent app = this.holder.appComponent;
        BackgroundTaskFlow orders = new BackgroundTaskFlow(app.apiClient.get().create(InsertCardOrdersApi.class), app.registryRepo.get(), kotlinx.coroutines.Dispatchers.getIO());
        return new InsertCardsOrdersPresenter(navigator, orders, new ResultChannel<>(), new ResultChannel<>(), app.application);
    }
}

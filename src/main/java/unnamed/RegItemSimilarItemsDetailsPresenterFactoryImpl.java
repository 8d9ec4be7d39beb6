/*
 * Builds a RegItemSimilarItemsDetailsPresenter for each screen. The screen and navigator come from
 * the caller, and every other dependency is pulled from the app and activity components that the
 * held provider exposes. The get() calls run at create time, not when the factory is built.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsPresenter;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;

/**
 * The activity component's factory of RegItemSimilarItemsDetailsPresenter (binding 126).
 */
public final class RegItemSimilarItemsDetailsPresenterFactoryImpl implements RegItemSimilarItemsDetailsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public RegItemSimilarItemsDetailsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final RegItemSimilarItemsDetailsPresenter create(Navigator eventLog, RegItemSimilarItemsDetailsScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The argument order must match the presenter's constructor: screen, then the Navigator
        // (here named eventLog), then app-level repositories and view model, then activity-level
        // objects, and the tracker last.
        return new RegItemSimilarItemsDetailsPresenter(screen, eventLog,
                app.productRepository.get(),
                app.regItemListViewModel.get(),
                app.registryRepo.get(),
                activity.activityNavigator.get(),
                activity.wl6Provider.get(),
                app.eventTracker.get());
    }
}

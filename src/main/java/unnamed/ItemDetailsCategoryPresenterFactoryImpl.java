/*
 * Builds an ItemDetailsCategoryPresenter per screen from the app component's registry repository
 * and string resolver.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen;

/**
 * The activity component's factory of ItemDetailsCategoryPresenter (binding 172).
 */
public final class ItemDetailsCategoryPresenterFactoryImpl implements ItemDetailsCategoryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ItemDetailsCategoryPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final ItemDetailsCategoryPresenter create(Navigator navigator, ItemDetailsCategoryScreen screen) {
        AppComponent app = component.appComponent;
        // Here the screen comes before the navigator, unlike the other factories, and each
        // presenter gets a new ResultChannel of its own, so no two presenters share results.
        return new ItemDetailsCategoryPresenter(screen,
                navigator,
                app.registryRepo.get(),
                app.stringResolver(),
                new ResultChannel<>());
    }
}

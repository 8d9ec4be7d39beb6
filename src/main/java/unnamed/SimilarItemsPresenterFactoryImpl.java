/*
 * Builds a SimilarItemsPresenter for a screen, handing it the app component's registry item list
 * view model.
 */
package unnamed;

import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter;
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen;

/**
 * The activity component's factory of SimilarItemsPresenter (binding 184).
 */
public final class SimilarItemsPresenterFactoryImpl implements SimilarItemsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public SimilarItemsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final SimilarItemsPresenter create(SimilarItemsScreen screen) {
        AppComponent app = component.appComponent;
        // The view model comes from the app component rather than the activity one, read through
        // its provider on each create call.
        return new SimilarItemsPresenter(screen,
                app.regItemListViewModel.get());
    }
}

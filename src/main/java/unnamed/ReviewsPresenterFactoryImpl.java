package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;

/**
 * The activity component's factory of the reviews list's presenter (binding 209): the app's
 * product, its reviews, their summary and media, the event tracker, the activity's error
 * reporter, and the component's review view model (211) and filter presenter (210) factories.
 */
public final class ReviewsPresenterFactoryImpl implements ReviewsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ReviewsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ReviewsPresenter create(Navigator navigator, ReviewsScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new ReviewsPresenter(screen, navigator, app.productRepository.get(), app.productReviewsRepository.get(),
                app.reviewSummaryRepository.get(), app.reviewMediaRepository.get(), app.eventTracker.get(),
                activity.wl6Provider.get(), activity.reviewListItemFactory.get(), activity.reviewListFactory.get());
    }
}

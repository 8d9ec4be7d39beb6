package unnamed;

import com.slack.circuit.runtime.Navigator;

import kotlinx.coroutines.CoroutineScope;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsViewModel;

/**
 * The activity component's factory of the reviews list's view model (binding 211): the app's
 * product reviews, its event tracker, the activity's bottom sheets and error reporter, the
 * helpful-vote updater, the activity's snackbar state and the string resolver.
 */
public final class ReviewsViewModelFactoryImpl implements ReviewsViewModel.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ReviewsViewModelFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ReviewsViewModel create(Navigator navigator, ReviewsScreen screen, CoroutineScope scope) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new ReviewsViewModel(navigator, screen, scope, app.productReviewsRepository.get(), app.eventTracker.get(),
                activity.bottomSheetNavigator.get(), activity.wl6Provider.get(),
                new ReviewUpdater(app.productReviewsRepository.get(), app.reviewMediaRepository.get()),
                activity.sofProvider.get(), app.stringResolver());
    }
}

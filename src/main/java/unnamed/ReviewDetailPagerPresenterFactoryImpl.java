package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerPresenter;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;

/**
 * The activity component's factory of the review detail pager's presenter (binding 207): the
 * app's product reviews and review media (those the reviews list loaded), the event tracker, the
 * helpful-vote updater over both and the activity's error reporter.
 */
public final class ReviewDetailPagerPresenterFactoryImpl implements ReviewDetailPagerPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ReviewDetailPagerPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ReviewDetailPagerPresenter create(Navigator navigator, ReviewDetailPagerScreen screen) {
        AppComponent app = component.appComponent;
        return new ReviewDetailPagerPresenter(screen, navigator, app.productReviewsRepository.get(), app.reviewMediaRepository.get(),
                app.eventTracker.get(), new ReviewUpdater(app.productReviewsRepository.get(), app.reviewMediaRepository.get()),
                component.activityComponent.wl6Provider.get());
    }
}

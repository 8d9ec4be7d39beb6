package unnamed;

import com.slack.circuit.runtime.Navigator;

import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerPresenter;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;
import st.babyli.babylist.repository.ProductReviewsRepository;

/**
 * The activity component's factory of the review detail pager's presenter (binding 207): the
 * product reviews over the app's review api and user preferences, the review media over the same
 * api, the event tracker, the helpful-vote updater over both and the activity's error reporter.
 */
public final class ReviewDetailPagerPresenterFactoryImpl implements ReviewDetailPagerPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ReviewDetailPagerPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ReviewDetailPagerPresenter create(Navigator navigator, ReviewDetailPagerScreen screen) {
        AppComponent app = component.appComponent;
        ProductReviewApi api = app.apiClient.get().create(ProductReviewApi.class);
        ProductReviewsRepository reviews = new ProductReviewsRepository(api, app.userPreferences.get(), Dispatchers.getIO());
        ItemDataRepository media = new ItemDataRepository(api);
        return new ReviewDetailPagerPresenter(screen, navigator, reviews, media, app.eventTracker.get(),
                new ReviewUpdater(reviews, media), component.activityComponent.wl6Provider.get());
    }
}

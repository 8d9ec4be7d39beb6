package unnamed;

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterPresenter;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen;

/**
 * The activity component's factory of the reviews' sort and filter presenter (binding 210): the
 * app's product reviews and their summary, its string resolver for the filter labels, a dialog host
 * and the sort and filter sheet.
 */
public final class ReviewsFilterPresenterFactoryImpl implements ReviewsFilterPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ReviewsFilterPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ReviewsFilterPresenter create(ReviewsFilterScreen screen) {
        AppComponent app = component.appComponent;
        return new ReviewsFilterPresenter(screen, app.productReviewsRepository.get(), app.reviewSummaryRepository.get(),
                app.stringResolver(), new DialogHost(),
                rating -> new ReviewSortRatingOverlay(rating, (sheetRating, onAction) -> new ReviewSortRatingPresenter(sheetRating, onAction)));
    }
}

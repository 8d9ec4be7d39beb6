/*
 * Turns each review-list screen event into an action on the presenter, reading the view model's
 * state once per call. Back clicks run tracking and then call findTarget(null); write-review
 * clicks send a FromIdDestination to the presenter's analytics. Reaching the list end launches
 * LoadMoreReviewsTask, and media thumbnail clicks push a ReviewDetailPagerScreen. Upvotes set
 * isLoading and launch UpvoteReviewTask. Any other event type reaches Unreachable.fail().
 */
package unnamed;

import kotlin.Unit;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import kotlinx.coroutines.CoroutineScope;

public final class ReviewsEventHandler implements kotlin.jvm.functions.Function1 {
    public final st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter reviewsState;
    public final st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsViewModel viewModel;

    public ReviewsEventHandler(st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter presenter, st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsViewModel reviewsViewModel) {
        this.reviewsState = presenter;
        this.viewModel = reviewsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReviewsScreen.Event event = (ReviewsScreen.Event) obj;
        event.getClass();
        // The state is read and null-checked before dispatch, so a null state throws
        // NullPointerException for every event, including ones that never use it.
        st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsViewModel.State state = this.viewModel.state;
        st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter presenter = this.reviewsState;
        NavigationTargets navigationTargets = presenter.navigator;
        CoroutineScope scope = presenter.scope;
        ReviewsScreen reviewsScreen = presenter.screen;
        state.getClass();
        if (event instanceof ReviewsScreen.Event.BackClicked) {
            st.babyli.babylist.utility.Tracker tracker = presenter.resources;
            Integer productId = reviewsScreen.productId;
            ProductDetailsScreen.TrackingInfo trackingInfo = reviewsScreen.trackingInfo;
            // The tracker and trackingInfo are null-checked before runTracking, while productId is
            // passed without a check. findTarget(null) is called only after runTracking returns.
            tracker.getClass();
            trackingInfo.getClass();
            st.babyli.babylist.utility.Tracker.runTracking(new DeferredOrderListBuilder(tracker, productId, trackingInfo, 0));
            navigationTargets.findTarget(null);
        } else if (event instanceof ReviewsScreen.Event.WriteReviewClicked) {
            presenter.analytics.a(new FromIdDestination(reviewsScreen.productId, reviewsScreen.trackingInfo.source));
            Unit result = Unit.INSTANCE;
        } else if (event instanceof ReviewsScreen.Event.ScrolledToEnd) {
            // The task is launched in the presenter's scope, and the handler returns Unit without
            // waiting for it.
            CoroutineBuilders.startCoroutineDefault(scope, null, null, new st.babyli.babylist.feature.shop.productdetails.reviews.list.LoadMoreReviewsTask(presenter, null), 3);
        } else if (event instanceof ReviewsScreen.Event.OnAllMediaThumbnailClicked) {
            ReviewsScreen.Event.OnAllMediaThumbnailClicked allMediaClicked = (ReviewsScreen.Event.OnAllMediaThumbnailClicked) event;
            int index = allMediaClicked.index;
            ProductDetailsScreen.TrackingInfo trackingInfo2 = reviewsScreen.trackingInfo;
            // All-media clicks pass the event's reviews list, while the single-review branch below
            // passes one review. Both keep the event's index and the screen's trackingInfo.
            ReviewDetailPagerScreen.ReviewDetailType.AllReviewsWithMedia detailType = new ReviewDetailPagerScreen.ReviewDetailType.AllReviewsWithMedia(allMediaClicked.reviews);
            navigationTargets.a(new ReviewDetailPagerScreen(detailType, index, trackingInfo2));
        } else if (event instanceof ReviewsScreen.Event.OnReviewMediaThumbnailClicked) {
            ReviewsScreen.Event.OnReviewMediaThumbnailClicked reviewMediaClicked = (ReviewsScreen.Event.OnReviewMediaThumbnailClicked) event;
            int index2 = reviewMediaClicked.index;
            ProductDetailsScreen.TrackingInfo trackingInfo3 = reviewsScreen.trackingInfo;
            ReviewDetailPagerScreen.ReviewDetailType.SingleReview detailType2 = new ReviewDetailPagerScreen.ReviewDetailType.SingleReview(reviewMediaClicked.review);
            navigationTargets.a(new ReviewDetailPagerScreen(detailType2, index2, trackingInfo3));
        } else {
            // Upvote is the last expected type; anything else reaches Unreachable.fail() and
            // returns null instead of Unit.
            if (!(event instanceof ReviewsScreen.Event.UpvoteReview)) {
                Unreachable.fail();
                return null;
            }
            // isLoading turns true before the coroutine starts, so the flag is already set when
            // this call returns. UpvoteReviewTask receives the event and the same state.
            state.isLoading.setValue(Boolean.TRUE);
            CoroutineBuilders.startCoroutineDefault(scope, null, null, new st.babyli.babylist.feature.shop.productdetails.reviews.list.UpvoteReviewTask(presenter, event, state, null), 3);
        }
        return Unit.INSTANCE;
    }
}

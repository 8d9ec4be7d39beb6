package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ReviewsListSubmitAction implements Function0 {
    public final ReviewsPresenter component;
    public final int groupId;

    public ReviewsListSubmitAction(ReviewsPresenter reviewsPresenter, int i) {
        this.component = reviewsPresenter;
        this.groupId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReviewsPresenter presenter = this.component;
        EventTracker eventTracker = presenter.utilities;
        Integer boxedGroupId = Integer.valueOf(this.groupId);
        ProductDetailsScreen.TrackingInfo trackingInfo = presenter.params.trackingInfo;
        AnalyticsEvents avo = eventTracker.avo;
        List list = n63.c(boxedGroupId);
        Collection collection = list;
        // An empty list is sent as null
        List groupIds = collection.isEmpty() ? null : list;
        AvoHelper avoHelper = eventTracker.avoHelper;
        int itemCount = avoHelper.getItemCount();
        boolean loggedIn = avoHelper.session.isLoggedIn();
        Integer registryId = avoHelper.getRegistryId();
        AnalyticsEvents.UserType userType = avoHelper.getUserType();
        avo.reviewListInteraction(loggedIn, registryId, itemCount, userType, trackingInfo.productId, groupIds);
        return Unit.INSTANCE;
    }
}

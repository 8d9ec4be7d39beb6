package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;
import st.babyli.babylist.utility.EventTracker;

public final class LambdaTask implements Function0<Object> {

    public final int $r8$classId;
    public final Object storeValue;
    public final Object analyticsHelper;

    public LambdaTask(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        storeValue = obj;
        analyticsHelper = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Object signupNumber = this.analyticsHelper;
        Object eventLocation = this.storeValue;
        switch (i) {
            case 0:
                AnalyticsEvents.EventLocation eventLocation2 = (AnalyticsEvents.EventLocation) signupNumber;
                EventTracker eventTracker = (EventTracker) eventLocation;
                boolean enabled = eventTracker.avoHelper.featureFlags.isEnabled();
                eventTracker.avo.trackRegistryAction(NumberUtils.convert(eventTracker.avoHelper.getCurrentUserId()), eventTracker.avoHelper.getRegistryId(), eventLocation2, eventTracker.avoHelper.getRegistryShareType(), enabled);
                return Unit.INSTANCE;
            default:
                ReviewDetailPagerScreen.State.ReviewPage reviewPage = (ReviewDetailPagerScreen.State.ReviewPage) eventLocation;
                Function1 function1 = (Function1) signupNumber;
                Integer num = reviewPage.productId;
                if (num != null) {
                    function1.invoke(new ReviewDetailPagerScreen.Event.UpvoteReview(num, reviewPage.id));
                }
                return Unit.INSTANCE;
        }
    }
}

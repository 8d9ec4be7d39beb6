package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ProductViewTrackingAction implements Function0 {
    public final EventTracker tracker;
    public final int productId;
    public final String src;

    public ProductViewTrackingAction(EventTracker eventTracker, int i, String str) {
        this.tracker = eventTracker;
        this.productId = i;
        this.src = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventTracker eventTracker = this.tracker;
        Avo avo = eventTracker.avo;
        AnalyticsEvents.EventLocation screen = AnalyticsEvents.EventLocation.PDP;
        String productIdText = String.valueOf(this.productId);
        AvoHelper avoHelper = eventTracker.avoHelper;
        int itemCount = avoHelper.itemCount();
        boolean loggedIn = avoHelper.session.isLoggedIn();
        Integer registryId = avoHelper.registryId();
        avo.trackProductView(avoHelper.userProperties(), loggedIn, registryId, itemCount, productIdText, this.src);
        return Unit.INSTANCE;
    }
}

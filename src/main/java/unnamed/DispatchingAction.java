package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                DebugDeeplinksScreen.DebugDeeplinksState state = (DebugDeeplinksScreen.DebugDeeplinksState) obj2;
                DeeplinkParser.Deeplink data = (DeeplinkParser.Deeplink) obj;
                state.eventSink.invoke(new DebugDeeplinksScreen.Event.OnDeeplinkClicked(data, (String) CollectionsKt.N(data.urls)));
                return Unit.INSTANCE;
            case 1:
                EventTracker tracker = (EventTracker) obj2;
                String registryType = (String) obj;
                AnalyticsEvents analyticsEvents = tracker.avo;
                AnalyticsEvents.EventLocation currentScreen = AnalyticsEvents.EventLocation.PDP;
                AvoHelper avoHelper = tracker.avoHelper;
                int registryId = avoHelper.getRegistryId();
                boolean d = avoHelper.featureFlags.isEnabled();
                Integer currentUserId = avoHelper.getCurrentUserId();
                AnalyticsEvents.ListType registryType2 = avoHelper.getRegistryShareType();
                if (registryType == null) {
                    registryType = "";
                }
                analyticsEvents.coreRegistryClicked(d, currentUserId, registryId, registryType2, registryType);
                return Unit.INSTANCE;
            default:
                ((Function1) obj2).invoke((ProductDetailsScreen.ProductDetailsAction.AboutSection.AboutSectionContent.Overview) obj);
                return Unit.INSTANCE;
        }
    }
}

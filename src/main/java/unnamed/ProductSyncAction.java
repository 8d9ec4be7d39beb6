package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ProductSyncAction implements Function0 {

    public final EventParams params;
    public final EventTracker utility;
    public final AnalyticsEvents.EventLocation resultCallback;
    public final AnalyticsEvents.EventType errorCallback;
    public final AnalyticsEvents.InteractionTarget completeCallback;
    public final AnalyticsEvents.PdpType3 bindings;
    public final List items;

    public ProductSyncAction(EventTracker eventTracker, EventParams eventParams, AnalyticsEvents.EventLocation eventLocation2, AnalyticsEvents.EventType eventName, AnalyticsEvents.InteractionTarget interactionTarget, AnalyticsEvents.PdpType3 pdpType3, List list) {
        this.utility = eventTracker;
        this.params = eventParams;
        this.resultCallback = eventLocation2;
        this.errorCallback = eventName;
        this.completeCallback = interactionTarget;
        this.bindings = pdpType3;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = utility;
        AnalyticsEvents avo = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;
        EventParams eventParams = params;
        String str = eventParams != null ? eventParams.value : null;
        FeatureFlags featureFlags = avoHelper.featureFlags;
        boolean flagEnabled = featureFlags.isEnabled();
        AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        int registryId = avoHelper.getRegistryId();
        Integer currentUserId = avoHelper.getCurrentUserId();
        avo.trackInteraction(str, resultCallback, errorCallback, Boolean.valueOf(flagEnabled), currentUserId, Integer.valueOf(registryId), shareType, completeCallback, bindings, items, null, null);
        return Unit.INSTANCE;
    }
}

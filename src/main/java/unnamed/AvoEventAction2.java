package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;
import retrofit2.http.Query;

public final class AvoEventAction2 implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public AvoEventAction2(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                EventTracker tracker = (EventTracker) this.first;
                AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) this.second;
                AnalyticsEvents analyticsEvents = tracker.analyticsEvents;
                AvoHelper avoHelper = tracker.avoHelper;
                int userId = avoHelper.getUserId();
                boolean loggedIn = avoHelper.loginState.isLoggedIn();
                Integer registryId = avoHelper.getRegistryId();
                AnalyticsEvents.ListType shareType = avoHelper.getListType();
                EmptyList emptyList = EmptyList.INSTANCE;
                analyticsEvents.trackLocationEvent(location, loggedIn, registryId, userId, shareType, emptyList);
                return Unit.INSTANCE;
            default:
                ConsumerAdapter adapter = (ConsumerAdapter) this.first;
                MutableState it = (MutableObservableState) this.second;
                adapter.accept(new LoadState.Request.Query((String) it.getValue()));
                return Unit.INSTANCE;
        }
    }
}

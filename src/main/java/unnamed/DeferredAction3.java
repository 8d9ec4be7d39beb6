package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.feed.items.FeedItemsScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class DeferredAction3 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventTracker eventTracker = (EventTracker) this.first;
                AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) this.second;
                AnalyticsEvents analytics = eventTracker.analytics;
                AvoHelper avoHelper = eventTracker.avoHelper;
                boolean enabled = avoHelper.settings.isEnabled();
                analytics.trackEvent(ScreenMapper.map(avoHelper.getScreen()), avoHelper.getSection(), location, avoHelper.getSource(), enabled);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.first;
                FeedItemsScreen.ItemModel itemModel = (FeedItemsScreen.ItemModel) this.second;
                function1.invoke(new FeedItemsScreen.FeedItemsEvent.ItemClicked.ChecklistClicked(((FeedItemsScreen.ItemModel.RegistryChecklistItemModel) itemModel).checklist));
                return Unit.INSTANCE;
        }
    }
}

/*
 * A deferred action whose behavior is picked by kind. Kind 0 reports an item-quantity update to
 * analytics, using the tracker's user, registry and share-type data plus the given location and
 * text. Any other kind builds a lazy list item provider from a derived content state and the list
 * scope's current range. The three Object fields are cast per case, so callers must pass types
 * that match the kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class DeferredActionLambda implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke() {
        final int i = this.kind;
        final Object obj = this.first;
        final Object obj2 = this.second;
        final Object obj3 = this.third;
        switch (i) {
            case 0:
                EventTracker tracker = (EventTracker) obj;
                AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) obj2;
                String text = (String) obj3;
                AnalyticsEvents avo = tracker.avo;
                AnalyticsEvents.EventLocation pdp = AnalyticsEvents.EventLocation.PDP;
                AnalyticsEvents.EventType eventType = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
                AvoHelper avoHelper = tracker.avoHelper;
                // The feature-flag state is read at invoke time and passed as the last argument,
                // so a flag change between creation and invoke is reflected.
                boolean enabled = avoHelper.featureFlags.isEnabled();
                avo.itemQuantityUpdated(NumberUtils.format(avoHelper.getCurrentUserId()), avoHelper.getRegistryId(), avoHelper.getRegistryShareType(), location.value, text, enabled);
                return Unit.INSTANCE;
            default:
                DerivedStateImpl derivedState = (DerivedStateImpl) obj;
                ImageListScope listScope = (ImageListScope) obj2;
                ModifierHolder itemScope = (ModifierHolder) obj3;
                SlotListBuilder content = (SlotListBuilder) derivedState.getValue();
                // Both the range and the content are read when invoke runs, so each call reflects
                // the current scroll range rather than the one at creation.
                CollectionState collectionState = new CollectionState((IntRange) listScope.scrollPosition.rangeState.getValue(), content);
                return new LazyListItemProviderImpl(listScope, content, itemScope, collectionState);
        }
    }

    public DeferredActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}

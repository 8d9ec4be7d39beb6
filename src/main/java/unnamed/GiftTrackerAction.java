/*
 * Compose restart lambda that re-runs GiftTrackerFilterOverlay.Content with the stored consumer
 * adapter and the composer supplied at invoke time.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerFilterOverlay;

public final class GiftTrackerAction implements Function2 {
    public final GiftTrackerFilterOverlay tracker;
    public final ConsumerAdapter action;

    /**
     * The trailing int is not stored.
     */
    public GiftTrackerAction(GiftTrackerFilterOverlay giftTrackerFilterOverlay, ConsumerAdapter consumerAdapter, int n) {
        this.tracker = giftTrackerFilterOverlay;
        this.action = consumerAdapter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // The changed mask is built from a fixed 1, not from the Integer argument, which is only
        // null-checked.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        this.tracker.Content(this.action, composer, n);
        return Unit.INSTANCE;
    }
}

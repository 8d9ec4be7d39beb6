/*
 * Compose content lambda that draws one of two filter overlays, chosen by variant. It passes the
 * stored dismiss callback, view model and event callback along with the Composer it receives.
 * Variant 0 draws the gift tracker FilterContent from a FilterState and GiftGiverFilterCounts, and
 * any other variant draws statesSearchContent from a List and a String.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerFilterOverlayKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts;

public final class TrackerAction implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function0 onDismiss;
    public final GuestsViewModel viewModel;
    public final Function1 onEvent;

    /**
     * The sixth int argument is not stored; only the seventh selects the variant.
     */
    public TrackerAction(Object obj, Object obj2, Function0 onDismiss, GuestsViewModel viewModel, Function1 onEvent, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The incoming changed value obj2 is unused, and ChangeFlags.pack(1) is passed in
                // its place.
                int packBits = ChangeFlags.pack(1);
                // obj is the Composer that the content is drawn into.
                GiftTrackerFilterOverlayKt.FilterContent((GiftTrackerScreen.FilterState) this.first, (GiftGiverFilterCounts) this.second, this.onDismiss, this.viewModel, this.onEvent, (Composer) obj, packBits);
                return Unit.INSTANCE;
            default:
                int packBits2 = ChangeFlags.pack(1);
                HealthValidatorSearchOverlayKt.statesSearchContent((List) this.first, (String) this.second, this.onDismiss, this.viewModel, this.onEvent, (Composer) obj, packBits2);
                return Unit.INSTANCE;
        }
    }
}

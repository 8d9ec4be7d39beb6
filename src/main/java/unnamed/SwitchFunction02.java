/*
 * A Function0 whose behavior is chosen by kind. Kind 0 reads a ValueSupplier, and kind 1 computes
 * a visibility progress from a list scope. Kind 2 sends a click event to the reg item details
 * state, and any other value sends GoBack to the select holiday state. The target is cast
 * according to kind, so a mismatched kind and target throws ClassCastException on invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen;

public final class SwitchFunction02 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction02(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((ValueSupplier) target).get();
            case 1:
                ImageListScope imageListScope = (ImageListScope) target;
                // Progress is 1 when the first visible index is negative and 0 once the list has
                // scrolled past item 0. Otherwise it is the visible fraction of item 0.
                float progress = 1.0f;
                if (imageListScope.firstVisibleIndex() >= 0) {
                    if (imageListScope.firstVisibleIndex() >= 1) {
                        progress = 0.0f;
                    } else {
                        // fraction of the first item still visible, capped at 1
                        ItemInfo itemInfo = (ItemInfo) CollectionsKt.firstOrNull(imageListScope.layoutInfo().visibleItems());
                        float itemSize;
                        if (itemInfo != null) {
                            int size = itemInfo.size();
                            // Sizes below 1 are raised to 1 so that the division below never
                            // divides by zero.
                            itemSize = size >= 1 ? size : 1;
                        } else {
                            itemSize = 1.0f;
                        }
                        // For example, size 200 with offset 50 gives (200 - 50) / 200 = 0.75. A
                        // negative offset gives a value above 1, which the next check caps at 1.
                        float visibleFraction = (itemSize - imageListScope.firstVisibleOffset()) / itemSize;
                        if (!(visibleFraction > 1.0f)) {
                            progress = visibleFraction;
                        }
                    }
                }
                return Float.valueOf(progress);
            case 2:
                ((RegItemDetailsScreen.RegItemDetailsState) target).eventSink.invoke(RegItemDetailsScreen.RegItemDetailsEvent.Interaction.Click.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SelectHolidayScreen.State) target).eventSink.invoke(SelectHolidayScreen.Event.GoBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen;

public final class GiftGiverSelectionAction implements Function0 {

    public final Function1 onSelect;
    public final GiftGiverBottomSheetScreen.State.Success state;
    public final int index;

    public GiftGiverSelectionAction(int index, Function1 onSelect, GiftGiverBottomSheetScreen.State.Success state) {
        this.onSelect = onSelect;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Set keySet = this.state.gifts.keySet();
        Object k = CollectionsKt.K((Iterable) keySet, this.index);

        this.onSelect.invoke(k);
        return Unit.INSTANCE;
    }
}

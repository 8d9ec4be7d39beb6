package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlayKt;

public final class GiftTrackerCallback implements Function2 {
    public final Function0 onClick;

    public GiftTrackerCallback(int i, Function0 function0) {
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        GiftGiverBottomSheetOverlayKt.closeButton(this.onClick, composer, PlatformKt.updateFlags(1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerGiftGiversUiKt;

public final class GiftTrackerBinder implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;

    public GiftTrackerBinder(String str, boolean z, Function0 function0, Function0 function02, int i) {
        this.label = str;
        this.enabled = z;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        GiftTrackerGiftGiversUiKt.GiftGiverMessage(this.label, this.enabled, this.onFirstAction, this.onSecondAction, composer, PlatformKt.updateFlags(1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserUiKt;

public final class GuestContent implements Function2 {
    public final boolean f$0;
    public final boolean f$1;
    public final Function0 f$2;
    public final Function0 f$3;
    public final Function0 f$4;
    public final Function0 f$5;

    public GuestContent(boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.f$0 = z;
        this.f$1 = z2;
        this.f$2 = function0;
        this.f$3 = function02;
        this.f$4 = function03;
        this.f$5 = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        RegistryGuestBrowserUiKt.BottomBar(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

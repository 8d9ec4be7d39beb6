package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;

public final class ShoeSizeContent implements Function2 {
    public final Function1 onDone;
    public final ShoeSizeScreen.State screen;

    public ShoeSizeContent(ShoeSizeScreen.State screen, Function1 onDone, int flags) {
        this.screen = screen;
        this.onDone = onDone;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        ShoeSizeUiKt.ShoeSizeUi(this.screen, this.onDone, composer, packBits);
        return Unit.INSTANCE;
    }
}

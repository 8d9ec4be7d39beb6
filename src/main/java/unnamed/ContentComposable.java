package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final xt0 f$0;
    public final boolean f$1;
    public final Modifier f$2;
    public final int f$3;

    public ContentComposable(xt0 xt0Var, boolean z, Modifier modifier2, int i) {
        this.f$0 = xt0Var;
        this.f$1 = z;
        this.f$2 = modifier2;
        this.f$3 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iPackBits = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
        BannerKt.renderBannerAction(this.f$0, this.f$1, this.f$2, composer, iPackBits);
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
    public final int f$0;
    public final Modifier f$2;

    public BadgeContent(int i, int i2, Modifier modifier2) {
        this.f$0 = i;
        this.f$2 = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BulletPointKt.BulletPoint(this.f$0, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.f$2);
        return Unit.INSTANCE;
    }
}

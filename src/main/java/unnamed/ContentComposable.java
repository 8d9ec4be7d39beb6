package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final xt0 f$0;
    public final boolean f$1;
    public final b9b f$2;
    public final int f$3;

    public ContentComposable(xt0 xt0Var, boolean z, b9b modifier2, int i) {
        this.f$0 = xt0Var;
        this.f$1 = z;
        this.f$2 = modifier2;
        this.f$3 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        ((Integer) obj2).intValue();
        int iPackBits = cx2.b(this.f$3 | 1);
        BannerKt.renderBannerAction(this.f$0, this.f$1, this.f$2, composer, iPackBits);
        return Unit.INSTANCE;
    }
}

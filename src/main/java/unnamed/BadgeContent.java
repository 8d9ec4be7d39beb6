package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
    public final int f$0;
    public final b9b f$2;

    public BadgeContent(int i, int i2, b9b modifier2) {
        this.f$0 = i;
        this.f$2 = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        ((Integer) obj2).intValue();
        BulletPointKt.BulletPoint(this.f$0, cx2.b(1), composer, this.f$2);
        return Unit.INSTANCE;
    }
}

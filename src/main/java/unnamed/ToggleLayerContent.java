package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleLayerContent implements Function1 {
    public final Function0 f$0;
    public final boolean f$1;
    public final vw8 f$2;
    public final pp1 f$3;

    public ToggleLayerContent(Function0 function0, boolean z, vw8 vw8Var, pp1 painterTint) {
        this.f$0 = function0;
        this.f$1 = z;
        this.f$2 = vw8Var;
        this.f$3 = painterTint;
    }

    @Override
    public final Object invoke(Object obj) {
        f64 refreshCallback = (f64) obj;
        refreshCallback.e2();
        if (((Boolean) this.f$0.invoke()).booleanValue()) {
            boolean zIsEnabled = this.f$1;
            vw8 vw8Var = this.f$2;
            pp1 painterTint = this.f$3;
            if (zIsEnabled) {
                long jU1 = refreshCallback.U1();
                he2$b drawContextD1 = refreshCallback.D1();
                long jD = drawContextD1.d();
                drawContextD1.a().p();
                try {
                    drawContextD1.a.i(-1.0f, 1.0f, jU1);
                    o16.O0(refreshCallback, vw8Var, 0L, 0.0f, painterTint, 46);
                } finally {
                    hk5.a(drawContextD1, jD);
                }
            } else {
                o16.O0(refreshCallback, vw8Var, 0L, 0.0f, painterTint, 46);
            }
        }
        return Unit.INSTANCE;
    }
}

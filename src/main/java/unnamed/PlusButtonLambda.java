package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlusButtonLambda implements Function2 {
    public final boolean $enabled;
    public final ov0 $state;

    public PlusButtonLambda(boolean z, ov0 state) {
        this.$enabled = z;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        lw3 composer = (lw3) object;
        int iIntValue = (Integer) object2;
        // Draws only when q permits, passing bit 0 and whether the low two flag bits differ from
        // 2. Otherwise F() is called.
        if (composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.shop.productdetails.actionfooter.PlusButton.<anonymous> (ProductDetailsActionFooterUi.kt:276)", 1404530961, iIntValue, -1);
            }
            b9b modifier = rlf.m(b9b.a.a, 20.0f);
            // Enabled uses the state color unchanged; disabled uses z63.b of that color with 0.3.
            long j = this.$enabled ? this.$state.a().b : z63.b(this.$state.a().b, 0.3f);
            u11.a_5.L(modifier, j, null, composer, 0, 4);
            if (rw3.d()) {
                rw3.e();
            }
        } else {
            composer.F();
        }
        return Unit.a;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GiftDetailsPreviewContent implements Function3 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        pje scope = (pje)arg1;
        Composer composer = (Composer)arg2;
        int changed = (Integer)arg3;
        scope.getClass();
        // When bits 6 are unset, 4 is recorded if composer.M(scope) is true and 2 otherwise.
        if((changed & 6) == 0) {
            changed |= composer.M(scope) ? 4 : 2;
        }

        // The image runs only when the composer accepts the changed bits; otherwise F() skips the
        // group.
        if(composer.q(changed & 1, (changed & 19) != 18)) {
            if(rw3.d()) {
                rw3.f("st.babyli.babylist.feature.gifttracker.giftdetails.ComposableSingletons$GiftDetailsUiKt.lambda$1741241369.<anonymous> (GiftDetailsUi.kt:173)", 1741241369, changed, -1);
            }

            b9b sized = rlf.m(b9b.a.a, 20f);
            b9b aligned = scope.b(pj.a.j, sized);
            o6c painter = s6c.a(2131231208, 0, composer);
            suc.c.getClass();
            pv8.b(painter, null, aligned, vuc.c, composer, 56, 0);
            if(rw3.d()) {
                rw3.e();
            }
        }
        else {
            composer.F();
        }

        return Unit.INSTANCE;
    }
}

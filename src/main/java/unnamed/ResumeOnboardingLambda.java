package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResumeOnboardingLambda implements Function2 {
    @Override
    public final Object invoke(Object var1, Object var2) {
        lw3 composer = (lw3)var1;
        int changed = (Integer)var2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.registry.pauseresume.resume.ComposableSingletons$ResumeOnboardingUiKt.lambda$-843242477.<anonymous> (ResumeOnboardingUi.kt:33)", -843242477, changed, -1);
            }

            DesignIcons.instance.render(0, 1, composer, null);
            if (rw3.d()) {
                rw3.e();
            }
        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }
}

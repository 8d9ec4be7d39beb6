package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResumeOnboardingLambda implements Function2 {
    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer)var1;
        int changed = (Integer)var2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-843242477, changed, -1, "st.babyli.babylist.feature.registry.pauseresume.resume.ComposableSingletons$ResumeOnboardingUiKt.lambda$-843242477.<anonymous> (ResumeOnboardingUi.kt:33)");
            }

            DesignIcons.instance.render(0, 1, composer, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

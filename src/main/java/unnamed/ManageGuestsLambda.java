/*
 * Composable lambda body that places a single 16-unit spacer, or lets the composer skip the group
 * when shouldExecute returns false; trace start and end calls bracket the spacer only while a
 * trace is in progress.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ManageGuestsLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((ValueProvider) obj).getClass();
        Composer composer = (Composer) obj2;

        int intValue = (Integer) obj3;
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1082476105, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.ComposableSingletons$ManageGuestsUiKt.lambda$1082476105.<anonymous> (ManageGuestsUi.kt:209)");
            }

            SpacerLayout.spacer(16.0f, composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

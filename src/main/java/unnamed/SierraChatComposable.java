/*
 * Composable body that draws one icon button for the held chat activity. The button's click
 * callback is built once and kept in composition memory. It is rebuilt only when a different
 * activity instance arrives.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.chat.SierraChatActivity;

public final class SierraChatComposable implements Function2 {
    public final SierraChatActivity activity;

    public SierraChatComposable(SierraChatActivity sierraChatActivity) {
        this.activity = sierraChatActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int stability = SierraChatActivity.STABILITY;
        // The first argument is false when the low two flag bits equal 2. A false result skips the
        // button through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-809337256, intValue, -1, "st.babyli.babylist.feature.chat.SierraChatActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SierraChatActivity.kt:66)");
            }
            SierraChatActivity sierraChatActivity = this.activity;
            boolean changed = composer.changedInstance(sierraChatActivity);
            Object remembered = composer.rememberedValue();
            // A new ActivityCallback with argument 3 is made only when the activity instance
            // changed or nothing has been remembered yet. Recompositions otherwise reuse one
            // callback instance.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActivityCallback(sierraChatActivity, 3);
                composer.updateRememberedValue(remembered);
            }
            IconButton.render((Function0) remembered, null, false, null, null, null, IconSingletons.iconContent, composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

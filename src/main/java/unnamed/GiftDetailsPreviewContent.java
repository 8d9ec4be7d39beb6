/*
 * Compose lambda that draws one fixed image resource inside a pje scope. It positions the image
 * with scope.b and the pj.a.j value. The Compose change flags decide whether the body runs or is
 * skipped, and tracing is started and ended around the body only while a trace is in progress.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GiftDetailsPreviewContent implements Function3 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        pje scope = (pje)arg1;
        Composer composer = (Composer)arg2;
        int changed = (Integer)arg3;
        scope.getClass();
        // When bits 6 are unset, 4 is recorded if composer.changedInstance(scope) is true and 2 otherwise.
        if((changed & 6) == 0) {
            changed |= composer.changedInstance(scope) ? 4 : 2;
        }

        // Masking with 19 and comparing to 18 skips the group only when the scope is reported
        // unchanged and no forced-run bit is set. For example, changed = 18 skips, while changed =
        // 4 or 19 runs.
        if(composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if(ComposerKt.isTraceInProgress()) {
                // The trace key and label must stay paired with the matching traceEventEnd below.
                ComposerKt.traceEventStart(1741241369, changed, -1, "st.babyli.babylist.feature.gifttracker.giftdetails.ComposableSingletons$GiftDetailsUiKt.lambda$1741241369.<anonymous> (GiftDetailsUi.kt:173)");
            }

            Modifier sized = rlf.m(Modifier.Companion, 20f);
            Modifier aligned = scope.b(pj.a.j, sized);
            o6c painter = s6c.a(R.drawable.gift_details_preview_content_painter, 0, composer);
            suc.c.getClass();
            // The painter is drawn with the sized and aligned modifier and a null second argument.
            pv8.b(painter, null, aligned, vuc.c, composer, 56, 0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

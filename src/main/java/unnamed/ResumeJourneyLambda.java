/*
 * Two composable bodies share this class, and classId chooses between them. The no-argument
 * constructor gives 0: a close icon, drawn only when q allows and wrapped in trace events while
 * tracing is active. The int constructor gives 1, which reruns PhotoGalleryLoadingRow with flags
 * from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;

public final class ResumeJourneyLambda implements Function2 {
    public final int classId;

    /**
     * The argument is ignored and classId is always 1. new ResumeJourneyLambda(0) still takes the
     * default branch.
     */
    public ResumeJourneyLambda(int i) {
        this.classId = 1;
    }

    public ResumeJourneyLambda() {
        this.classId = 0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both locals are declared before the switch so that both branches share them.
        Composer $composer;
        int $changed;
        switch (this.classId) {
            case 0:
                $composer = (Composer) p1;
                $changed = ((Number) p2).intValue();
                if ($composer.q($changed & 1, ($changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1031815593, $changed, -1, "st.babyli.babylist.feature.registry.pauseresume.resume.journey.ComposableSingletons$ResumeJourneyUiKt.lambda$1031815593.<anonymous> (ResumeJourneyUi.kt:50)");
                    }
                    // Close receives null, 0L and null, then the flags 0 and 7.
                    BLIcons.instance.Close(null, 0L, null, $composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.F();
                }
                return Unit.INSTANCE;
            default:
                $composer = (Composer) p1;
                ((Number) p2).intValue();
                int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(1);
                RegistryDetailsUiKt.PhotoGalleryLoadingRow($changed$iv, $composer);
                return Unit.INSTANCE;
        }
    }
}

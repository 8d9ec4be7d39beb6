package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigableContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NavigableContentLambda(KeyedProvider navigableRegistry, BackStackRecords.CacheKey lastRecord) {
        this.kind = 0;
        this.target = navigableRegistry;
        this.argument = lastRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object overlayState = this.argument;
        Object content = this.target;
        switch (kind) {
            case 0: {
                KeyedProvider provider = (KeyedProvider) content;
                BackStackRecords.CacheKey lastRecord = (BackStackRecords.CacheKey) overlayState;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(576460459, changed, -1, "com.slack.circuit.foundation.createRecordContent.<anonymous>.<anonymous>.<anonymous> (NavigableCircuitContent.kt:485)");
                    }
                    provider.type.provideState(NavigableRegistry.registryKey(lastRecord), ComposableLambdaKt.rememberComposableLambda(-871893351, true, new WrappedLambda2(1, provider, lastRecord), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ReviewSortRatingOverlay overlay = (ReviewSortRatingOverlay) content;
                ConsumerAdapter overlayState2 = (ConsumerAdapter) overlayState;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                overlay.onResult(overlayState2, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public NavigableContentLambda(ReviewSortRatingOverlay overlay, ConsumerAdapter overlayState, int ignored) {
        this.kind = 1;
        this.target = overlay;
        this.argument = overlayState;
    }
}

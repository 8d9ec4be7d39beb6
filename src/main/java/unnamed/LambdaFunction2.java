/*
 * Two unrelated two-argument lambdas share this class, told apart by classId. With 0 it is a
 * composable body that only emits trace markers when tracing is on, or skips its group; any other
 * id returns the fling state's current decay value.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaFunction2 implements Function2 {
    /**
     * Fixed at construction and used only to pick the branch in invoke.
     */
    public final int classId;

    public LambdaFunction2(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // False only when the low two bits equal 2: intValue 2 or 6 goes to composer.skipToGroupEnd();
                // 0, 1 and 3 do not.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-680524974, intValue, -1, "st.babyli.babylist.feature.home.ComposableSingletons$HomeUiKt.lambda$-680524974.<anonymous> (HomeUi.kt:148)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any classId other than 0 lands here. getClass() acts as a null check on both
            // arguments, throwing NullPointerException on null.
            default:
                DecayScope decayScope = (DecayScope) obj;
                FlingState flingState = (FlingState) obj2;
                decayScope.getClass();
                flingState.getClass();
                // The decay's current value must be a Float, or the cast throws
                // ClassCastException.
                return (Float) flingState.decay.currentValue();
        }
    }
}

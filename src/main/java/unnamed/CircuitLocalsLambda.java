/*
 * Puts one of three composable calls behind a single Function2 and picks the call by classId. Case
 * 0 runs a stored ComposableLambda inside an optional trace section. Case 1 renders
 * HelloBabyBoxUiKt.Faq. Any other value renders LoginWithPasswordUiKt.passwordField. payload holds
 * the argument for the chosen case, so its runtime type must match classId or the cast in invoke
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import st.babyli.babylist.feature.hbb.HelloBabyBoxUiKt;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUiKt;

public final class CircuitLocalsLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0, 1, or any other value for the default branch. The
     * one-argument constructor always sets it to 0.
     */
    public final int classId;
    public final Object payload;

    public CircuitLocalsLambda(ComposableLambda composeLambda) {
        this.classId = 0;
        this.payload = composeLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposableLambda content = (ComposableLambda) this.payload;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // content runs only when composer.shouldExecute accepts the low bits of intValue; otherwise
                // composer.skipToGroupEnd is called.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-375342095, intValue, -1, "com.slack.circuit.foundation.CircuitCompositionLocals.<anonymous> (CircuitCompositionLocals.kt:30)");
                    }
                    // The wrapped content is called with a changed value of 0, not with intValue.
                    content.invoke(composer, Integer.valueOf(0));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // This case and the default do not run the shouldExecute check or tracing. They
                // ignore the value of obj2 and pass updateChangedFlags(1) as the changed argument.
                HelloBabyBoxUiKt.Faq((HelloBabyBoxScreen.Section.Faq) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                LoginWithPasswordScreen.State state = (LoginWithPasswordScreen.State) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LoginWithPasswordUiKt.passwordField(state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The first parameter is not stored. Only classId and payload decide what invoke does, so
     * payload must be a Faq section for 1 and a LoginWithPasswordScreen.State for any value other
     * than 0.
     */
    public CircuitLocalsLambda(int i, int classId, Object payload) {
        this.classId = classId;
        this.payload = payload;
    }
}

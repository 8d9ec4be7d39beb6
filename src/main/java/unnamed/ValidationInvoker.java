/*
 * Wraps a call to LargeBenefitRow so it can be re-run with only a Composer; the Modifier, the
 * composable lambda, the title and the subtitle are captured at construction and passed on each
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValidationInvoker implements Function2 {
    public final Modifier presenter;
    public final ComposableLambda navigator;
    public final String title;
    public final String subtitle;

    public ValidationInvoker(int flags, ComposableLambda navigator, Modifier presenter, String title, String subtitle) {
        this.presenter = presenter;
        this.navigator = navigator;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Each invocation passes the constant 49 through updateChangedFlags rather than any value
        // from the caller, and the second argument is ignored.
        st.babyli.babylist.feature.healthValidator.HealthValidatorSelectionLargeUiKt.LargeBenefitRow(RecomposeScopeImplKt.updateChangedFlags(49), this.navigator, composer, this.presenter, this.title, this.subtitle);
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.slack.circuit.overlay.Overlay;

/**
 * Renders Overlay.content. The incoming changed value is unboxed but not used, and the
 * fixed value 1 is always passed through updateChangedFlags.
 */
public final class ComposeAction implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Overlay.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda that calls host.BodyContent with the stored label and onClick, passing along
 * the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelClickHandler implements Function2 {
    public final DebugFeedSessionOverlay host;

    public final String label;
    public final Function1 onClick;

    /**
     * The int argument is not stored.
     */
    public LabelClickHandler(DebugFeedSessionOverlay host, String label, Function1 onClick, int ignored) {
        this.host = host;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // The received changed flags are read but not forwarded; BodyContent always gets
        // updateChangedFlags(49), whatever the caller passed.
        int changeFlags = ((Integer) changed).intValue();

        int packed = RecomposeScopeImplKt.updateChangedFlags(49);

        host.BodyContent(label, onClick, composerObj, packed);

        return Unit.INSTANCE;
    }
}

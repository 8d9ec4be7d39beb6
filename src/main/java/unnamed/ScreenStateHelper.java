/*
 * Static helpers for Compose screen code, held in a class that also implements er7.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.HashMap;
import java.util.List;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenStateHelper implements er7 {
    /**
     * Returns a new mutable HashMap on each call with exactly one entry, so callers may add more.
     * A null factory is stored as a null value.
     */
    public static HashMap putEntry(Class cls, ConfigFactory factory) {
        HashMap map = new HashMap();
        map.put(cls, factory);
        return map;
    }

    /**
     * Null-checks both arguments, calls composer.startReplaceGroup(i), then returns ComposerKt.isTraceInProgress().
     */
    public static boolean skipAndCheckTrace(CircuitUiState uiState, Modifier modifier, Composer composer, int i) {
        uiState.getClass();
        modifier.getClass();
        // The replace group opened here is not closed in this method, so the caller must end it
        // after its own content.
        composer.startReplaceGroup(i);
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        return null;
    }
}

/*
 * Composable slot that calls PreviewComposables.b with ChangedFlags.b(7) and the composer,
 * ignoring the passed flags, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSlot implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        PreviewComposables.b(ChangedFlags.b(7), composer);
        return Unit.INSTANCE;
    }
}

/*
 * Compose restart lambda that re-runs ErrorDialogContent with the captured title, subtitle, icon,
 * label and onClick when invoked with a Composer. The second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * Boxed, so the icon may be null, and it is passed through as is.
     */
    public final Integer icon;
    public final String label;
    public final Function0 onClick;
    public final int changed;

    public TextComposableLambda(String title, String subtitle, Integer icon, String label, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Sets the value 1 in the stored mask before updateChangedFlags adjusts it; e.g. a stored
        // 0 becomes 1.
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ErrorDialogKt.ErrorDialogContent(this.title, this.subtitle, this.icon, this.label, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

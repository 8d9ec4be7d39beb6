/*
 * Holds the arguments of one SortFilterOverlayKt.RadioRow call so the row can be drawn again later
 * as a Kotlin Function2 of a Composer and an int. invoke casts the Composer, recomputes the flags
 * from the stored value, and forwards every stored field, with defaults unchanged.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentStateContent implements Function2 {
    public final String label;
    public final boolean selected;
    public final Double value;
    public final String description;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * invoke never passes changed directly: it sets bit 0 and runs the result through
     * updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    public ContentStateContent(String label, boolean selected, Double value, String description, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.label = label;
        this.selected = selected;
        this.value = value;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 means a stored 6 goes in as 7, and a stored 7 stays 7.
        int packedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SortFilterOverlayKt.RadioRow(this.label, this.selected, this.value, this.description, this.enabled, this.onClick, composer, packedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}

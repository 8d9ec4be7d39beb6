/*
 * Function2 callback that re-invokes Close on the captured AppIcons with a Modifier, a long, a
 * description string and a trailing int. It passes the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkSpecUpdateAction implements Function2 {
    public final AppIcons owner;
    public final Modifier endTime;
    public final long selectedStatus;
    public final String timeDescription;
    public final int changed;
    public final int trackColor;

    public WorkSpecUpdateAction(AppIcons appIcons, Modifier modifier2, long j, String str, int i, int i2) {
        this.owner = appIcons;
        this.endTime = modifier2;
        this.selectedStatus = j;
        this.timeDescription = str;
        this.changed = i;
        this.trackColor = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored changed mask before updateChangedFlags. trackColor passes
        // through unchanged as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppIcons appIcons = this.owner;
        appIcons.Close(this.endTime, this.selectedStatus, this.timeDescription, composer, flags, this.trackColor);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: calls Close again with the arguments captured at the original call.
 */
public final class WorkSpecUpdateAction implements Function2 {
    public final AppIcons owner;
    public final Modifier2 endTime;
    public final long selectedStatus;
    public final String timeDescription;
    public final int changed;
    public final int trackColor;

    public WorkSpecUpdateAction(AppIcons appIcons, Modifier2 modifier2, long j, String str, int i, int i2) {
        this.owner = appIcons;
        this.endTime = modifier2;
        this.selectedStatus = j;
        this.timeDescription = str;
        this.changed = i;
        this.trackColor = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        // Sets the low bit of the stored changed flags. trackColor passes through unchanged.
        int flags = RecomposeFlags.updateChangedFlags(this.changed | 1);
        AppIcons appIcons = this.owner;
        appIcons.Close(this.endTime, this.selectedStatus, this.timeDescription, composer, flags, this.trackColor);
        return Unit.INSTANCE;
    }
}

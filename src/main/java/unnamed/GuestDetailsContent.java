/*
 * Composable content lambda for the guest details screen. On each run it renders either the edit
 * form or the legacy content, as chosen by state.isEditForm. It takes padding, the Composer and
 * changed bits, and it skips its group when the Composer allows.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsEditFormKt;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsUiKt;

public final class GuestDetailsContent implements Function3 {
    public final GuestDetailsScreen.State state;

    public GuestDetailsContent(final GuestDetailsScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final f4c padding = (f4c)o;
        final Composer composer = (Composer)o2;
        final int intValue = (Integer)o3;
        // getClass() rejects a null padding with NullPointerException.
        padding.getClass();
        // When the 0x11 bits equal 0x10 (for example, intValue 0x10), the first argument is false,
        // which leaves shouldExecute free to skip. A value of 0x11 or 0x01 passes true.
        if (!composer.shouldExecute((intValue & 0x11) != 0x10, intValue & 0x1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace begin and end calls run only when ComposerKt.isTraceInProgress() returns true, and they are paired
        // around the content.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-560765285, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsUi.<anonymous> (GuestDetailsUi.kt:67)");
        }
        if (this.state.isEditForm) {
            // Each branch has its own replace-group key, so the two layouts stay in separate
            // groups. Flipping isEditForm replaces the group rather than reusing the other
            // branch's slots.
            composer.startReplaceGroup(1664226444);
            GuestDetailsEditFormKt.GuestDetailsEditForm(this.state, composer, 0);
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(1664291079);
            GuestDetailsUiKt.LegacyGuestDetailsContent(this.state, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

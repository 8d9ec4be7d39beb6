/*
 * Compose lambda that renders the not-sent banner for one guest-management state. It reads
 * notSentCount from the captured state and builds a click handler. That handler is stored in the
 * composer's remembered slot and rebuilt only when the state instance changes, so recompositions
 * with the same state reuse the same Function0. When the change flags mark the call as skippable,
 * the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;

public final class GuestRowContent implements Function3 {
    public final ManageGuestsScreen.State guest;

    public GuestRowContent(ManageGuestsScreen.State guest) {
        super();
        this.guest = guest;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        by9 scope = (by9)arg1;
        Composer composer = (Composer)arg2;
        int changed = (Integer)arg3;
        scope.getClass();
        // Masking with 17 and comparing to 16 skips only when the scope is unchanged and not
        // forced. For example, changed = 16 skips, while 17 runs.
        if(composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-864960092, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ManageGuestsUi.kt:186)");
            }

            ManageGuestsScreen.State state = this.guest;
            int notSentCount = state.notSentCount;
            // The changedInstance check runs on every pass so the composer records the state
            // comparison even when a remembered handler already exists.
            boolean stateChanged = composer.changedInstance(state);
            Object onClick = composer.rememberedValue();
            // A new handler is built either on the first composition, when the slot is empty, or
            // when a different state object arrives. Otherwise the old handler is reused.
            if(stateChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new SwitchedFunction0(state, 1);
                composer.updateRememberedValue(onClick);
            }

            // The banner receives the count, a 0 flag and the remembered handler cast back to
            // Function0.
            st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiKt.NotSentBanner(notSentCount, 0, composer, ((Function0)onClick));
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

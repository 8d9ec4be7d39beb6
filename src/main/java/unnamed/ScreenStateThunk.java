/*
 * A no-argument callback whose kind fixes the owner's type. Kind 0 expects a MutableState and maps
 * a non-null value to SHOWING and null to HIDDEN. Any other kind expects a Content and sends
 * ClearAll through its eventSink, so a mismatched owner throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;

/** Computes whether the sheet is showing, or sends the clear-all event. */
public final class ScreenStateThunk implements Function0 {
    public final int kind;
    public final Object owner;

    public ScreenStateThunk(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                return (SheetValue) ((MutableState) owner).getValue() != null
                        ? SheetState.SHOWING : SheetState.HIDDEN;
            }
            default: {
                ((DebugSharedPreferencesScreen.Content) owner).eventSink.invoke(DebugSharedPreferencesScreen.Event.ClearAll.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Two lambdas in one class, picked by kind. Kind 0 is composable content that draws a Close icon
 * with size 20. Any other kind returns the value field of its ValueBox second argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedFunction22 implements Function2 {
    public final int kind;

    public SwitchedFunction22(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // Only the low two bits of the int decide the first argument: 2 or 6 gives false,
                // while 0, 1 or 3 gives true; when shouldExecute returns false, the group is
                // skipped.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1068448925, iIntValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.ComposableSingletons$InviteGuestsUiKt.lambda$-1068448925.<anonymous> (InviteGuestsUi.kt:186)");
                    }
                    Modifier iconModifier = SizeModifier.size(Modifier.Companion, 20.0f);
                    BLIcons.instance.Close(iconModifier, 0L, null, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ReceiverScope scope = (ReceiverScope) obj;
                return ((ValueBox) obj2).value;
            }
        }
    }
}

/*
 * Composable restart function that, depending on kind, renders either a shower card footer for a
 * captured item or the one-time-password screen's unsupported dialog with a captured function.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.login.otp.OneTimePasswordUiKt;
import st.babyli.babylist.feature.menu.child.shower.collection.LegacyShowerCollectionUiKt;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;

public final class ScreenActionInvoker4 implements Function2 {
    public final int kind;
    public final Object value;

    /**
     * The first int argument is not stored; only the second one sets kind.
     */
    public ScreenActionInvoker4(int i, int i2, Object obj) {
        this.kind = i2;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.value;
        switch (i) {
            case 0: {
                ShowerCollectionScreen.ShowerCollectionState.ShowerItem showerItem = (ShowerCollectionScreen.ShowerCollectionState.ShowerItem) obj3;
                Composer composer = (Composer) obj;
                // Both branches use only the Composer from invoke and pass the changed flags as
                // updateChangedFlags(1).
                LegacyShowerCollectionUiKt.showerCardFooter(showerItem, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 treats the captured value as the Function0 handed to the
            // dialog.
            default: {
                Function0 function = (Function0) obj3;
                Composer composer = (Composer) obj;
                OneTimePasswordUiKt.personalFinanceOnlyUnsupportedDialog(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Adapts a call of the two-argument function interface into a composition of
 * AddGuestUiKt.NameField. It passes the focus controller, name, enabled flag and submit callback
 * captured at construction. The composer arrives as the first argument; the second, an Integer, is
 * only null-checked and its value is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestUiKt;

public final class AddGuestContent
implements Function2 {
    public final FocusController state;
    public final String name;
    public final boolean enabled;
    public final Function1 onSubmit;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public AddGuestContent(FocusController focusController, String string, boolean bl, Function1 function1, int value) {
        this.state = focusController;
        this.name = string;
        this.enabled = bl;
        this.onSubmit = function1;
    }

    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // The changed flags always come from the constant 1, not from the incoming Integer, so
        // every call hands NameField the same flag value.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        AddGuestUiKt.NameField(this.state, this.name, this.enabled, this.onSubmit, composer, n);
        return Unit.INSTANCE;
    }
}

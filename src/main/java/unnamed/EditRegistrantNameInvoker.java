/*
 * Holds the arguments for one EditRegistrantNameUi call and replays that call with the Composer
 * passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen;
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameUiKt;

public final class EditRegistrantNameInvoker implements Function2 {
    public final Modifier state;
    public final EditRegistrantNameScreen.State screen;
    /**
     * The stored changed flags are ORed with 1 before going through updateChangedFlags, so a
     * stored 4 is passed on as 5.
     */
    public final int flags;

    public EditRegistrantNameInvoker(Modifier modifier, EditRegistrantNameScreen.State state, int flags) {
        this.state = modifier;
        this.screen = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only dereferenced, so a null Integer throws NullPointerException,
        // and its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        EditRegistrantNameUiKt.EditRegistrantNameUi(this.state, this.screen, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

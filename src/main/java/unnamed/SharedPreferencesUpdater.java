/*
 * Holds the arguments for one EditSharedPrefOverlayKt.TextFieldContent call and replays that call
 * with the Composer passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlayKt;

public final class SharedPreferencesUpdater implements Function2 {
    public final String key;
    public final String value;
    public final boolean commit;
    public final Function1 onChange;
    /**
     * Serves as the changed flags: it is ORed with 1 and passed through updateChangedFlags as the
     * first argument.
     */
    public final int requestCode;
    public final int mode;

    public SharedPreferencesUpdater(int requestCode, int mode, String key, String value, Function1 function1, boolean commit) {
        this.key = key;
        this.value = value;
        this.commit = commit;
        this.onChange = function1;
        this.requestCode = requestCode;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only dereferenced, so null throws; its value is otherwise
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order differs from the constructor's: flags and mode come first, then the
        // composer, key, value, onChange and commit.
        EditSharedPrefOverlayKt.TextFieldContent(RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1), this.mode, composer, this.key, this.value, this.onChange, this.commit);
        return Unit.INSTANCE;
    }
}

/*
 * Function2 callback that re-invokes the ComponentSelector composable for one date-time picker
 * option. It passes the title, screen state, option and enabled flag captured at construction,
 * along with the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerUiKt;

public final class DateTimePickerAction implements Function2 {
    public final String title;
    public final DateTimePickerScreen.State state;
    public final DateTimePickerScreen.State.Option option;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public DateTimePickerAction(String str, DateTimePickerScreen.State state, DateTimePickerScreen.State.Option option, boolean z, int i, int i2) {
        this.title = str;
        this.state = state;
        this.option = option;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored changed mask before updateChangedFlags on every
        // invocation. The defaults mask is passed through unchanged as the final argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DateTimePickerUiKt.ComponentSelector(this.title, this.state, this.option, this.enabled, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

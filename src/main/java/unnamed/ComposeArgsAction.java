/*
 * Function2 callback that re-invokes the TitledRow composable with the title, subtitle and
 * MutableState captured at construction, using the Composer it is given and ignoring its second
 * argument.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeArgsAction implements Function2 {
    public final String title;
    public final int titleRes;
    public final String subtitle;
    public final int subtitleRes;
    public final MutableState state;

    public ComposeArgsAction(String str, int i, String str2, int i2, MutableState observableState2, int i3) {
        this.title = str;
        this.titleRes = i;
        this.subtitle = str2;
        this.subtitleRes = i2;
        this.state = observableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags come from a fixed constant, not from any stored mask, so every
        // invocation passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
        TitledRowKt.TitledRow(this.title, this.titleRes, this.subtitle, this.subtitleRes, this.state, composer, flags);
        return Unit.INSTANCE;
    }
}

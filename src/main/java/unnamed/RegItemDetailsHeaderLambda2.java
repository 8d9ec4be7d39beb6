/*
 * Compose restart lambda that re-runs regItemDetailsHeader with the captured state, header values
 * and modifier when invoked with a Composer. The second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderUiKt;

public final class RegItemDetailsHeaderLambda2 implements Function2 {
    public final Modifier onClick;
    public final RegItemDetailsHeaderScreen.State state;
    public final RegItemHeaderValues valueSource;

    public RegItemDetailsHeaderLambda2(RegItemDetailsHeaderScreen.State state, RegItemHeaderValues valueSource, Modifier callbacks, int i) {
        this.state = state;
        this.valueSource = valueSource;
        // The Modifier is stored in the field named onClick and is passed as the third argument.
        this.onClick = callbacks;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags come from the constant 1 alone, so every call passes the same adjusted value.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RegItemDetailsHeaderUiKt.regItemDetailsHeader(this.state, this.valueSource, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one call to the hosted-event leading-icon composable, so that invoking
 * it with a composer runs that call again. The incoming flags are unboxed and then ignored, so a
 * null value throws. The stored changed flags, with bit 0 set, go through updateChangedFlags
 * instead. The result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUi;

public final class HostedEventsEditLambda implements Function2 {
    public final AppBarScope modifier;
    public final int index;
    public final boolean selected;
    public final int changed;

    public HostedEventsEditLambda(AppBarScope scope, int index, boolean selected, int changed) {
        this.modifier = scope;
        this.index = index;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        CreateEditHostedEventUi.DetailSectionLeadingIcon(this.modifier, this.index, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

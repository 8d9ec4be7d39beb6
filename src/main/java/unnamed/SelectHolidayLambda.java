package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen;
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayUiKt;

public final class SelectHolidayLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final SelectHolidayScreen.State $state;

    public SelectHolidayLambda(Modifier modifier2, SelectHolidayScreen.State state, int i) {
        this.$modifier = modifier2;
        this.$state = state;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SelectHolidayUiKt.SelectHolidayUi(this.$modifier, this.$state, composer, changed);
        return Unit.INSTANCE;
    }
}

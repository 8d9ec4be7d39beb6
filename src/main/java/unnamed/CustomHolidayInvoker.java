package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen;
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayUi;

// Recomposition lambda for CustomHolidayUi.render(Modifier, State, Composer, int)
public final class CustomHolidayInvoker implements Function2 {
    public final Modifier state;
    public final CustomHolidayScreen.State listener;
    public final int changedFlags;

    public CustomHolidayInvoker(Modifier screenState, CustomHolidayScreen.State presenter, int changed) {
        this.state = screenState;
        this.listener = presenter;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();

        int newChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CustomHolidayUi.render(state, listener, composer, newChanged);
        return Unit.INSTANCE;
    }
}

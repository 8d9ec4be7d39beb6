package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen;
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayUi;

// Recomposition lambda for CustomHolidayUi.render(Modifier2, State, Composer, int)
public final class CustomHolidayInvoker implements Function2 {
    public final Modifier2 state;
    public final CustomHolidayScreen.State listener;
    public final int changedFlags;

    public CustomHolidayInvoker(Modifier2 screenState, CustomHolidayScreen.State presenter, int changed) {
        this.state = screenState;
        this.listener = presenter;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();

        int newChanged = FocusInteractionKt.packBits(changedFlags | 1);
        CustomHolidayUi.render(state, listener, composer, newChanged);
        return Unit.INSTANCE;
    }
}

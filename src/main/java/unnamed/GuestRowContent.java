package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;

public final class GuestRowContent implements Function3 {
    public final ManageGuestsScreen.State guest;

    public GuestRowContent(ManageGuestsScreen.State guest) {
        super();
        this.guest = guest;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        by9 scope = (by9)arg1;
        Composer composer = (Composer)arg2;
        int changed = (Integer)arg3;
        scope.getClass();
        if(composer.q(changed & 1, (changed & 17) != 16)) {
            if(rw3.d()) {
                rw3.f("st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ManageGuestsUi.kt:186)", -864960092, changed, -1);
            }

            // notSentCount is read from the state captured at construction.
            ManageGuestsScreen.State state = this.guest;
            int notSentCount = state.notSentCount;
            boolean stateChanged = composer.M(state);
            // The click lambda is cached in the composer and rebuilt only when state changed or
            // the slot is still empty, so recompositions reuse the same instance.
            Object onClick = composer.y();
            if(stateChanged || onClick == Composer.a.a) {
                onClick = new SwitchedFunction0(state, 1);
                composer.r(onClick);
            }

            st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiKt.NotSentBanner(notSentCount, 0, composer, ((Function0)onClick));
            if(rw3.d()) {
                rw3.e();
            }
        }
        else {
            composer.F();
        }

        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Two thunks in one class, chosen by kind: 0 sends NextClicked to a CustomHolidayScreen state; any
 * other kind returns size() of a ImmutableList.
 */
public final class ThunkAction implements Function0<Object> {

    public final int kind;
    public final Object target;

    public ThunkAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // target must have the type its kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((CustomHolidayScreen.State) target).eventSink.invoke(CustomHolidayScreen.Event.NextClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((ImmutableList) target).size();
        }
    }
}

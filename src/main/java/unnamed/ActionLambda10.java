/*
 * A single Function1 that runs one of four small callbacks, chosen by the kind given to the
 * constructor. invoke casts the stored target and the argument to the types that kind expects, and
 * every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen;

public final class ActionLambda10 implements Function1 {

    public final int kind;
    public final Object target;

    public ActionLambda10(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MutableState observableState = (MutableState) target;
                List list = (List) p1;
                // A null state holder is tolerated; the list is then dropped without error.
                if (observableState != null) {
                    observableState.setValue(list);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ToggleState state = (ToggleState) target;
                DelayTimer click = (DelayTimer) p1;
                // Any call sets the toggle to unchecked, whatever the argument holds.
                state.setChecked(false);
                return Unit.INSTANCE;
            }
            case 2: {
                SelectHolidayScreen.State state2 = (SelectHolidayScreen.State) target;
                SelectHolidayScreen.Holiday holiday = (SelectHolidayScreen.Holiday) p1;
                // getClass() serves as a null check, so a null holiday throws before any event
                // reaches the sink.
                holiday.getClass();
                state2.eventSink.invoke(new SelectHolidayScreen.Event.OptionSelected(holiday));
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 or 2 lands here, so the target must then be the String
            // key.
            default: {
                String key = (String) target;
                TypedValueSetter writer = (TypedValueSetter) p1;
                ScreenEventHandler8.handle(writer, key);
                return Unit.INSTANCE;
            }
        }
    }
}

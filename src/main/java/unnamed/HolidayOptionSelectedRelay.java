/*
 * Function that forwards a selected holiday to the screen state's event sink, wrapped in an
 * OptionSelected event, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen;

public final class HolidayOptionSelectedRelay implements Function1 {
    public final SelectHolidayScreen.State listener;

    public HolidayOptionSelectedRelay(SelectHolidayScreen.State state) {
        this.listener = state;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectHolidayScreen.Holiday select = (SelectHolidayScreen.Holiday) obj;
        // The holiday is null-checked before it is wrapped and sent.
        select.getClass();
        this.listener.eventSink.invoke(new SelectHolidayScreen.Event.OptionSelected(select));
        return Unit.INSTANCE;
    }
}

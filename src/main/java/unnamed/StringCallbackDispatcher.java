/*
 * One-argument function that hands a string to a target chosen by mode. The string becomes a
 * TextChanged event for a URL input's event sink, a parsed Long for a callback, or the new value
 * of a MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringCallbackDispatcher implements Function1 {
    public final int mode;
    public final Object target;

    public StringCallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode picks the handler. Every value other than 0 and 1 goes to the MutableState
        // branch.
        int i = this.mode;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((UrlInputState) obj2).eventSink.invoke(new UrlInputEvent.TextChanged((String) obj));
                Unit unit = Unit.INSTANCE;
                return unit;
            // Long.parseLong throws NumberFormatException for text such as "12a". The text "42"
            // reaches the callback as 42L.
            case 1:
                ((Function1) obj2).invoke(Long.valueOf(Long.parseLong((String) obj)));
                return Unit.INSTANCE;
            default:
                ((MutableState) obj2).setValue((String) obj);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}

/*
 * Function1 that writes its argument, cast to Function0, into the held MutableState and returns
 * Unit; an argument of any other type fails the cast before the state is touched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class StateSetterAdapter implements Function1 {
    public final MutableState stateHolder;

    public StateSetterAdapter(MutableState state) {
        this.stateHolder = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.stateHolder.setValue((Function0) obj);
        return Unit.INSTANCE;
    }
}

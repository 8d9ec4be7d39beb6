/*
 * Callback that stores its argument, cast to FrameLayout, into the captured state. A different
 * view type throws ClassCastException.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetValueConsumer implements Function1 {
    public final MutableState state;

    public SetValueConsumer(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        this.state.setValue((FrameLayout) obj);
        return Unit.INSTANCE;
    }
}

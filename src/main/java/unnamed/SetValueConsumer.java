package unnamed;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetValueConsumer implements Function1 {
    public final ObservableState2 state;

    public SetValueConsumer(ObservableState2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FrameLayout. Anything else throws ClassCastException before the
        // state is touched.
        this.state.setValue((FrameLayout) obj);
        return Unit.INSTANCE;
    }
}

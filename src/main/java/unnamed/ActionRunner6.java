/*
 * A zero-argument callback whose action is picked by the kind code set at construction. Kind 0
 * evaluates a condition from the target, kind 1 sends a done outcome to a consumer, and any other
 * kind sends a close event to a shoe size screen's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;

public final class ActionRunner6 implements Function0 {

    public final int kind;
    public final Object target;

    public ActionRunner6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                var adapter = (ConditionSource) this.target;
                boolean adapted;
                // A null target counts as false instead of failing. Otherwise the check runs
                // through a SwitchLambda2 built with code 2, and its Boolean result is unboxed.
                if (adapter != null) {
                    adapted = ((Boolean) new SwitchLambda2(adapter, 2)
                            .invoke()).booleanValue();
                } else {
                    adapted = false;
                }
                return adapted;
            case 1:
                ((ConsumerAdapter) this.target).accept(ScreenEvent.Outcome.Done.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, so the target must be that screen state or
            // the cast throws ClassCastException.
            default:
                ((ShoeSizeScreen.State) this.target).eventSink
                        .invoke(ShoeSizeScreen.Event.Close.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback whose behavior depends on kind. Kind 0 builds a ScreenState from a
 * session store and a derived list value. Any other kind passes second, as a SetupGoal, to first
 * as a Function1 and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import st.babyli.babylist.model.registry.SetupGoal;

public final class SwitchedFunction02 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchedFunction02(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                DerivedStateImpl derivedState = (DerivedStateImpl) first;
                SessionStore3 sessionStore = (SessionStore3) second;
                // The derived value is read once, so the ScreenState and its CollectionState are
                // built from the same list.
                LazyListBuilder value = (LazyListBuilder) derivedState.getValue();
                // The CollectionState pairs the store's current IntRange with that same value.
                return new ScreenState(sessionStore, value, new CollectionState((IntRange) sessionStore.store.range.getValue(), value));
            // Every kind except 0 takes this branch.
            default:
                ((Function1) first).invoke((SetupGoal) second);
                return Unit.INSTANCE;
        }
    }
}

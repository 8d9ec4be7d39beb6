/*
 * Deferred action that passes the stored position to y2 on the owner's e0.a each time it is
 * invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToPositionAction implements Function0 {
    public final mig owner;
    public final int position;

    public ScrollToPositionAction(mig owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.owner.e0.a.y2(this.position);
        return Unit.INSTANCE;
    }
}

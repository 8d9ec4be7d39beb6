/*
 * Runs one of four fixed no-argument actions, chosen by the type code given at construction
 * together with the target object. It returns Unit in every case, so it fits a Kotlin Function0
 * slot.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerContract;
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen;

public final class ActionRunnerFunction implements Function0 {
    public final int type;
    public final Object state;

    public ActionRunnerFunction(Object obj, int i) {
        this.type = i;
        this.state = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object runnable = this.state;
        // The target is cast separately in each case, so it must match the code. Code 0 needs a
        // Function0, which is invoked. Code 1 needs a Function1, which is called with true. Code 2
        // needs a ConsumerAdapter, which is sent Dismiss. Any other code treats the target as a
        // ShareEventScreen.State and sends BackClicked to its event sink.
        switch (type) {
            case 0:
                ((Function0) runnable).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function1) runnable).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                ((ConsumerAdapter) runnable).accept(GiftTrackerContract.Action.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ShareEventScreen.State) runnable).eventSink.invoke(ShareEventScreen.ShareScreenEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

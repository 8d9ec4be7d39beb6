/*
 * Turns several different zero-argument callbacks into one Function0. The constructor stores a
 * target object and a case index, and invoke casts the target to the type that index expects and
 * performs that case's single action. Cases 0, 2 and 3 send one event into a screen state's event
 * sink. Case 1 delegates to DeferredAction.execute, case 4 calls a wrapped Function0, and any
 * other index returns the size of a reviews list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.NavigationEvent;
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;

public final class ActionFunction0 implements Function0 {
    /**
     * Selects the branch in invoke; the target must have that branch's type or its cast throws
     * ClassCastException.
     */
    public final int caseIndex;
    public final Object target;

    public ActionFunction0(Object object, int n) {
        this.caseIndex = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        Object object = this.target;
        switch (n) {
            case 0: {
                ApiSwitcherState state = (ApiSwitcherState) object;
                // inputText is read when the callback runs, not when it was built, so Apply
                // carries the text current at click time.
                state.eventSink.invoke(new ApiSwitcherAction.Apply(state.inputText));
                return Unit.INSTANCE;
            }
            case 1: {
                return DeferredAction.execute((DeferredAction) object);
            }
            case 2: {
                ((ExperimentsState) object).eventSink.invoke(ExperimentsAction.ResetAllExperiments.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((GiftTrackerScreen.State) object).eventSink.invoke(NavigationEvent.ClickRegistry.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Function0) object).invoke();
                return Unit.INSTANCE;
            }
        }
        return ((ReviewDetailPagerScreen.State) object).reviews.size();
    }
}

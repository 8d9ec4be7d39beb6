/*
 * One Function0 class serves five thunks, picked by $arity. It reads a NavigationEventDispatcher
 * from a MutableState, runs a tracking action for the email-host presenter, or computes a
 * SpringAnimator. It can also send a back event to either of two screen states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenter;
import st.babyli.babylist.utility.EventTracker;

public final class ThunkFunction02 implements Function0 {
    /**
     * This selects the case. Values outside 0 to 3 all reach the review-guest-invite back event,
     * and captured must have the type that case casts to.
     */
    public final int $arity;
    public final Object captured;

    public ThunkFunction02(Object obj, int i) {
        this.$arity = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return (NavigationEventDispatcher) ((MutableState) this.captured).getValue();
            case 1:
                EventTracker tracker = ((EmailHostPresenter) this.captured).utility;
                tracker.getClass();
                // A new TrackerAction built with the presenter's tracker and 1 is run through the
                // static runTracking.
                EventTracker.runTracking(new TrackerAction(tracker, 1));
                return Unit.INSTANCE;
            case 2:
                return ((SpringAnimator) this.captured).compute();
            case 3:
                ((HealthValidatorSheetScreen.ScreenState) this.captured).getEventSink().invoke(HealthValidatorSheetScreen.SheetScreenEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ReviewGuestInviteScreen.ReviewGuestInviteState) this.captured).eventSink.invoke(ReviewGuestInviteScreen.ReviewGuestInviteEvent.BackPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

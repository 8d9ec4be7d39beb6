/*
 * A single Function1 class covering three screen callbacks, selected by kind, and each returns
 * Unit. Kind 0 sends OnThankedChanged with the Boolean argument to a gift-giver sheet's event
 * sink. Kind 1 tracks a push opt-in when the argument is true and then completes the presenter's
 * navigator either way. Every other kind sends UpdateDateEvent with the given date to a
 * shower-date sheet's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class ScreenActionLambda9 implements Function1 {
    public final int kind;
    public final Object captured;

    public ScreenActionLambda9(Object captured, int anInt) {
        this.kind = anInt;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Object captured = this.captured;
        // Every kind other than 0 and 1 takes the default branch, so captured must then be the
        // shower-date State or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.State.Success success = (st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.State.Success) captured;
                // Unboxing a null argument throws NullPointerException before any event is sent.
                boolean thanked = ((Boolean) o);
                success.eventSink.invoke((new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.Event.OnThankedChanged(thanked)));
                return Unit.INSTANCE;
            case 1:
                st.babyli.babylist.feature.pushnotifications.PushPromptPresenter pushPromptPresenter = (st.babyli.babylist.feature.pushnotifications.PushPromptPresenter) captured;

                // Track the push opt-in when it was accepted.
                if (((Boolean) o)) {
                    final EventTracker android = pushPromptPresenter.appUtility;
                    final AnalyticsEvents.EventLocation dn = AnalyticsEvents.EventLocation.DEVICE_MINUS_PUSH_NOTIFICATION_OPTMINUSIN_MODAL;
                    // The tracking is wrapped in a TrackingTask with the presenter's tracker and
                    // the opt-in modal location.
                    EventTracker.runTracking(new TrackingTask(0, android, dn));
                }

                // Completion runs whether the prompt was accepted or declined, so a false argument
                // skips only the tracking.
                pushPromptPresenter.navigator.complete(null);
                return Unit.INSTANCE;
            default:
                st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.State state2 = (st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.State) captured;
                SimpleDate simpleDate2 = (SimpleDate) o;
                state2.eventSink.invoke((new st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.UiEvent.UpdateDateEvent(simpleDate2)));
                return Unit.INSTANCE;

        }
    }
}

/*
 * One no-argument lambda class shared by several call sites, with kind picking the action on the
 * captured target: return a required MutableState value, return a selection layout's current
 * value, dismiss the deeplink overlay, ask the message center to retry, or run a wrapped function.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.debug.deeplinks.DeeplinkOverlay;
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen;

public final class SwitchLambda3 implements Function0 {
    public final Object target;

    public final int kind;

    public SwitchLambda3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            case 0:
                value = ((MutableState) this.target).getValue();
                // A null state value is logged as an error and SuspendUnreachable.fail is called;
                // the branch yields null if fail returns.
                if (value == null) {
                    Logger6.error("Required value was null.");
                    SuspendUnreachable.fail();
                    value = null;
                }

                return value;
            case 1:
                value = ((TextSelectionLayout) this.target).currentValue();
                return value;
            case 2:
                DialogCallback callback = (DialogCallback) this.target;
                DeeplinkOverlay.DeeplinkOverlayEvent dismissEvent = DeeplinkOverlay.DeeplinkOverlayEvent.DeeplinkOverlayDismiss.INSTANCE;
                // The overlay is dismissed with the shared DeeplinkOverlayDismiss singleton, so no
                // event data is passed along.
                callback.accept(dismissEvent);
                return Unit.INSTANCE;
            case 3:
                Function1 eventSink = ((MessageCenterScreen.Host) this.target).eventSink();
                eventSink.invoke(MessageCenterScreen.Event.Retry.INSTANCE);

                return Unit.INSTANCE;
            // Any kind other than 0 to 3 treats the target as a plain function and runs it.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument click handlers that share one class. Opcode 0 creates a loader state from a
 * factory, opcodes 1 and 2 send the view-as-guest and landing action events, and any other opcode
 * sends the product footer button event. The target's type must match the opcode, because each
 * branch casts it without a check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.landing.LandingEvent;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen;

public final class ScreenEventAction3 implements Function0 {
    public final int opcode;
    public final Object target;

    public ScreenEventAction3(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.opcode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // This is the only branch that returns a value other than Unit.
                return LoaderStates.create((LoaderSource.Factory) obj);
            case 1:
                ((HostInviteReviewScreen.State) obj).eventSink.invoke(HostInviteReviewScreen.HostInviteReviewEvent.ViewAsGuestClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((LandingState) obj).eventSink.invoke(LandingEvent.ActionClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ProductDetailsActionFooterScreen.State) obj).eventSink.invoke(ProductDetailsActionFooterScreen.Event.FooterButtonClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument click handler whose id picks the action on the stored target. It can open an
 * external browser and log the click, send a review-invites or see-all-orders event, or call a
 * plain callback. The target's type must match the id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.browser.webview.OpenExternalBrowserEvent;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.orders.OrdersScreen;
import timber.log.Timber;

public final class ScreenActionDispatcher implements Function0 {

    public final int id;
    public final Object target;

    public ScreenActionDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 expects a Function1, 1 a HostInviteReviewScreen.State, 2 an OrdersScreen.State; any
        // other id treats the target as a Function0.
        switch (this.id) {
            case 0:
                ((Function1) this.target).invoke(OpenExternalBrowserEvent.INSTANCE);
                Timber.forest.log("WebView open in external browser clicked");
                return Unit.INSTANCE;
            case 1:
                ((HostInviteReviewScreen.State) this.target).eventSink.invoke(HostInviteReviewScreen.HostInviteReviewEvent.ReviewInvitesClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((OrdersScreen.State) this.target).eventSink.invoke(OrdersScreen.OrdersEvent.SeeAllOrdersClicked.INSTANCE);
                return Unit.INSTANCE;
            // Every id other than 0 to 2 falls here, so an unknown id calls the target directly.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

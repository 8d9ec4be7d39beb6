/*
 * Zero-argument callback whose kind picks the event to send. 0 passes a guest-removal Clicked
 * event to a ConsumerAdapter, 1 sends the web view action to a search browser state's sink, and
 * any other value sends Clicked to a wishlist preferences state's sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.browser.search.SearchBrowserScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.RemoveGuestConfirmationOverlay;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen;

public final class ClickActionRunner implements Function0 {
    public final int kind;

    public final Object target;

    /**
     * target must have the type that kind selects, or the cast in invoke fails.
     */
    public ClickActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ConsumerAdapter) obj).accept(RemoveGuestConfirmationOverlay.Event.Clicked.INSTANCE);
                break;
            case 1:
                ((SearchBrowserScreen.State) obj).webViewEventSink.invoke(st.babyli.babylist.feature.browser.webview.WebViewAction.INSTANCE);
                break;
            default:
                ((WishlistPreferencesScreen.State) obj).eventSink.invoke(WishlistPreferencesScreen.Event.Clicked.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

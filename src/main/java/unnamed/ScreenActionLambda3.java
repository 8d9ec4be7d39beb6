/*
 * No-argument callback whose variant selects the action on the target. Variant 0 sends
 * InviteGuestsClicked to a manage-guests state. Variant 2 sends WebViewAction to a guest browser
 * state's web-view sink. Any other value sends GoBackEvent to a shop catalog state. Variant 1
 * instead reads a number from a Function0 target and returns it clamped to the range 0 to 1 as a
 * Float.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen;

public final class ScreenActionLambda3 implements Function0 {
    public final int variant;
    public final Object target;

    public ScreenActionLambda3(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((ManageGuestsScreen.State) target).eventSink.invoke(ManageGuestsScreen.Event.InviteGuestsClicked.INSTANCE);
                return unit;
            case 1:
                float value = ((Number) ((Function0) target).invoke()).floatValue();
                // For example, -0.2 becomes 0.0, 1.7 becomes 1.0, and 0.4 stays 0.4. NaN fails
                // both comparisons and passes through unchanged.
                if (value < 0.0f) {
                    value = 0.0f;
                }
                return Float.valueOf(value > 1.0f ? 1.0f : value);
            case 2:
                ((RegistryGuestBrowserScreen.State) target).webViewEventSink.invoke(st.babyli.babylist.feature.browser.webview.WebViewAction.INSTANCE);
                return unit;
            default:
                ((ShopCatalogScreen.ShopCatalogState) target).eventSink.invoke(ShopCatalogScreen.CatalogNavEvent.GoBackEvent.INSTANCE);
                return unit;
        }
    }
}

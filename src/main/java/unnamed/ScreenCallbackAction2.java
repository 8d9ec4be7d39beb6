/*
 * Function0 that stands for six no-argument callbacks, chosen by id. Ids 0 to 4 each cast target
 * to a screen state and send it one fixed event: cart offers go back, health validator close,
 * banner tooltip click, invite guests manual entry and registry setup go back. Any other id calls
 * d() on a bmg. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen;
import st.babyli.babylist.feature.placements.ImageBannerAdScreen;
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen;

public final class ScreenCallbackAction2 implements Function0 {
    /**
     * Must match the type of target; a mismatched pair fails with ClassCastException when invoked.
     */
    public final int id;
    public final Object target;

    public ScreenCallbackAction2(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CartOffersScreen.State.NoOffersState) obj).onEvent.invoke(CartOffersScreen.Event.GoBack.INSTANCE);
                break;
            case 1:
                ((HealthValidatorScreen.State) obj).getOnEvent().invoke(HealthValidatorScreen.Event.CloseClicked.INSTANCE);
                break;
            case 2:
                ((ImageBannerAdScreen.State) obj).onEvent.invoke(ImageBannerAdScreen.Event.ImageBannerTooltipClicked.INSTANCE);
                break;
            case 3:
                ((InviteGuestsScreen.State) obj).onEvent.invoke(InviteGuestsScreen.Event.EnterManuallyClicked.INSTANCE);
                break;
            case 4:
                ((RegistrySetupScreen.State) obj).onEvent.invoke(RegistrySetupScreen.Event.GoBack.INSTANCE);
                break;
            default:
                ((bmg) obj).d();
                break;
        }
        return Unit.INSTANCE;
    }
}

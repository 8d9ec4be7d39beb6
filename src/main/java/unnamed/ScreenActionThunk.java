/*
 * Packs five parameterless click actions into one Function0, picked by the type code given at
 * construction. Each branch casts the stored value to the type it expects. It then either sends a
 * fixed event to that value's handler or clears focus. A value of the wrong type for its code
 * fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.appbar.AppBarScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;

public final class ScreenActionThunk implements Function0 {
    public final int type;
    public final Object value;

    public ScreenActionThunk(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 3 pick specific branches; any other code, not only 4, takes the guest-invite
        // branch.
        switch (this.type) {
            case 0:
                ((AppBarScreen.AppBarState) this.value).onAction.invoke(AppBarScreen.AppBarAction.ActionClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((HealthValidatorSheetScreen.ScreenState.UnsupportedInsuranceChecked) this.value).eventSink.invoke(HealthValidatorSheetScreen.SheetScreenEvent.DismissTaskClicked.instance);
                return Unit.INSTANCE;
            case 2:
                ((FocusController) this.value).setFocused(false);
                return Unit.INSTANCE;
            case 3:
                ((PersonalizeRegistryScreen.State) this.value).eventSink.invoke(PersonalizeRegistryScreen.Event.ContinuePressed.instance);
                return Unit.INSTANCE;
            default:
                ((ReviewGuestInviteScreen.ReviewGuestInviteState) this.value).eventSink.invoke(ReviewGuestInviteScreen.ReviewGuestInviteEvent.AddGuestsClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Packs several screen callbacks into one Function0, with kind choosing what invoke does with
 * target. Kinds 1, 2, 3 and 5 send a fixed event to a sink or a navigation to a navigator, and
 * kind 6 calls the target function with 1; each of these returns Unit. Kind 0 returns a created
 * DAO, kind 4 returns the presenter's bannerState, and the default returns the list's size. target
 * must have the type its kind casts to, or invoke fails with ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.AppDb_Impl;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen;
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen;
import st.babyli.babylist.feature.placements.ImageBannerAdPresenter;

public final class DeferredScreenAction implements Function0 {
	public final int kind;
	public final Object target;

	public DeferredScreenAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		Object rv = Unit.INSTANCE;
		switch (this.kind) {
			case 0:
				return AppDb_Impl.createDao((AppDb_Impl) this.target);
			case 1:
				((GiftDetailsScreen.State.GiftContent.BabylistGift) this.target).eventSink.invoke(GiftDetailsScreen.Event.OnClickWriteReview.INSTANCE);
				break;
			case 2:
				((EmailSentScreen.State) this.target).eventSink.invoke(EmailSentScreen.Event.OnBackPressed.INSTANCE);
				break;
			case 3:
				((HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState) this.target).eventSink.invoke(((HealthValidatorSupportedInsuranceScreen.SupportedInsuranceEvent.CloseClicked) null).instance);
				break;
			case 4:
				return ((ImageBannerAdPresenter) this.target).bannerState;
			case 5:
				((InviteGuestsPresenter) this.target).navigator.navigate(InviteGuestsScreen.InviteGuestsNavEvent.GoToInviteContacts.instance);
				break;
			case 6:
				((Function1) this.target).invoke(1);
				break;
			default:
				// Every kind above 6 and every negative kind falls here and returns the size boxed
				// as an Integer.
				return ((List) this.target).size();
		}
		return rv;
	}
}

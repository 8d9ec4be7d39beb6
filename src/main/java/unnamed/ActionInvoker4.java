/*
 * Zero-argument callback whose behaviour is picked by kind: 0 wraps the receiver in a one-element
 * list, 1 sends an image-clicked action through a name-and-birthday state's event sink, and any
 * other value reports a click on the first offer of a view-only offers state. The receiver's type
 * must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayScreen;
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen;

public final class ActionInvoker4 implements Function0 {
	public final int kind;
	public final Object receiver;

	public ActionInvoker4(Object obj, int i) {
		this.kind = i;
		this.receiver = obj;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		Object obj = this.receiver;
		switch(i) {
			case 0:
				return ListBuilderUtils.singletonList((FactoryHolder.Factory)obj);
			case 1:
				((NameAndBirthdayScreen.State)obj).eventSink.invoke(NameAndBirthdayScreen.Action.ImageClicked.INSTANCE);
				return Unit.INSTANCE;
			default:
				ViewOnlyOffersScreen.State state = (ViewOnlyOffersScreen.State)obj;
				// With an empty offers list firstOrNull gives null, so no event is sent; Unit is
				// still returned.
				ViewOnlyOffersScreen.ViewOnlyOffer viewOnlyOffer = (ViewOnlyOffersScreen.ViewOnlyOffer)CollectionsKt.firstOrNull(state.offers);
				if(viewOnlyOffer != null) {
					state.eventSink.invoke(new ViewOnlyOffersScreen.ViewOnlyOffersEvent.OfferClicked(viewOnlyOffer.url,viewOnlyOffer.storeName));
				}
				return Unit.INSTANCE;
		}
	}
}

/*
 * Recomposition lambda with two variants chosen by kind: 0 renders a gift shipment row with a
 * one-argument callback, and any other value renders an unsupported cart-offer card with a
 * no-argument callback. The stored Function is cast to Function1 or Function0 to match the
 * variant, so a kind that does not match its callback throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftdetails.BabylistGiftDetailsUi;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersUiKt;

public final class ScreenContentLambda10 implements Function2 {
	public final int kind;
	public final Object state;
	public final Function onAction;

	public ScreenContentLambda10(Object obj, Function function, int i, int i2) {
		this.kind = i2;
		this.state = obj;
		this.onAction = function;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i = this.kind;
		Function function = this.onAction;
		Object obj3 = this.state;
		switch(i) {
			case 0:
				final int i2 = 1;
				((Integer)obj2).intValue();
				// Both variants pass updateChangedFlags(1), so bit 0 is the only changed flag set.
				BabylistGiftDetailsUi.ShipmentRow(
					(GiftDetailsScreen.State.GiftContent.BabylistGift.Shipment)obj3,(Function1)function,(Composer)obj,
					RecomposeScopeImplKt.updateChangedFlags(i2)
				);
				return Unit.INSTANCE;
			default:
				final int i3 = 1;
				((Integer)obj2).intValue();
				CartOffersScreen.Offer offer = (CartOffersScreen.Offer)this.state;
				CartOffersUiKt.unsupportedOfferCard(offer,(Function0)function,(Composer)obj,RecomposeScopeImplKt.updateChangedFlags(i3));
				return Unit.INSTANCE;
		}
	}
}

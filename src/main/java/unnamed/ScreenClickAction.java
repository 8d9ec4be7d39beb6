/*
 * Bundles four click callbacks, chosen by kind. Kind 0 sends SpoofUserClicked and the default
 * sends SaveClicked to a screen state's event sink. Kind 2 sets a MutableState to null. Kind 1
 * keeps an AnimatedSheet's ripple node in step with the current ripple configuration.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;

public final class ScreenClickAction implements Function0 {
	public final int kind;
	public final Object payload;

	public ScreenClickAction(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public Object invoke() {
		switch (this.kind) {
			case 0:
				((DebugScreen.State) this.payload).eventSink.invoke(DebugScreen.Event.SpoofUserClicked.INSTANCE);
				break;
			case 1:
				AnimatedSheet animatedSheet = (AnimatedSheet) this.payload;
				// The configuration is read from the composition local on every call, so each call
				// acts on the value current at that moment.
				RippleConfig config = (RippleConfig) CompositionLocalUtils.currentValueOf(animatedSheet, StyleFactory.localConfig);
				ReusableNode existingRipple = animatedSheet.ripple;
				if (config == null) {
					// No configuration: drop any ripple node that is still attached.
					if (existingRipple != null) {
						animatedSheet.detachDelegate(existingRipple);
					}
					animatedSheet.ripple = null;
				} else if (existingRipple == null) {
					FallbackColorProvider colorProvider = new FallbackColorProvider(animatedSheet);
					RippleAlphaProvider alphaProvider = new RippleAlphaProvider(animatedSheet, 1);
					InteractionHandle interactions = animatedSheet.shape;
					boolean groundInteractionControlButton = animatedSheet.clip;
					float f = animatedSheet.elevation;
					AnimSpec<Float> defaultSpec = FloatDefaults.spec;
					ReusableNode ripple = new ReusableNode(interactions, groundInteractionControlButton, f, colorProvider, alphaProvider);
					// The node is attached before its reference is stored, so ripple points only
					// to a node that was actually delegated.
					animatedSheet.attachDelegate(ripple);
					animatedSheet.ripple = ripple;
				}
				break;
			case 2:
				((MutableState) this.payload).setValue(null);
				break;
			default:
				((WishlistEditNameAndBirthdayScreen.State) this.payload).eventSink.invoke(WishlistEditNameAndBirthdayScreen.Event.SaveClicked.INSTANCE);
				break;
		}
		return Unit.INSTANCE;
	}
}

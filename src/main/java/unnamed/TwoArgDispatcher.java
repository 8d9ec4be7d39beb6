/*
 * Composable Function2 whose constructor index selects how the captured object is rendered: index
 * 0 draws it as a total-savings label string, and any other index renders personalize-registry
 * input fields from it as screen state.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUiKt;
import st.babyli.babylist.feature.shop.cart.CartBottomBarKt;

public final class TwoArgDispatcher implements Function2 {
	public final int index;
	public final Object captured;

	public TwoArgDispatcher(int arity, int index, Object captured) {
		this.index = index;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.index) {
			case 0:
				// The Integer argument is only null-checked; each branch passes
				// updateChangedFlags(1) to its composable instead.
				Composer composer = (Composer) first;
				((Integer) second).getClass();
				CartBottomBarKt.TotalSavingsLabel((String) this.captured, composer, RecomposeScopeImplKt.updateChangedFlags(1));
				return Unit.INSTANCE;
			default:
				Composer composer2 = (Composer) first;
				((Integer) second).getClass();
				PersonalizeRegistryUiKt.inputFields((PersonalizeRegistryScreen.State) this.captured, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
				return Unit.INSTANCE;
		}
	}
}

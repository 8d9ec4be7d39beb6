/*
 * Recomposition lambda that calls the large health-validator selection UI again with the captured
 * state and the captured changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSelectionLargeUiKt;

public final class HealthValidatorContent implements Function2 {
	public final HealthValidatorScreen.HealthValidatorUiState.SelectState state;
	public final int flags;

	public HealthValidatorContent(HealthValidatorScreen.HealthValidatorUiState.SelectState selectState, int i) {
		this.state = selectState;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final int i = 1;
		((Integer)obj2).getClass();
		// OR-ing 1 sets bit 0 of the stored flags before updateChangedFlags; for example, stored
		// flags 6 become 7.
		int packBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | i);
		HealthValidatorSelectionLargeUiKt.HealthValidatorSelectionLargeUi(this.state,(Composer)obj,packBits);
		return Unit.INSTANCE;
	}
}

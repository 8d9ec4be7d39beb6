/*
 * Restart lambda that draws the health validator loading UI, always with changed flags computed
 * from 7 by updateChangedFlags; the incoming int is unboxed and ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.HealthValidatorUiKt;

public final class ValidatorInvoker implements Function2 {
	@Override
	public final Object invoke(Object o, Object o2) {
		Composer composer = (Composer) o;
		((Integer) o2).intValue();
		int intValue = RecomposeScopeImplKt.updateChangedFlags(7);
		HealthValidatorUiKt.loadingUi(intValue, composer);
		return Unit.INSTANCE;
	}
}

/*
 * Composable slot that draws the info icon with default arguments, wrapped in trace start and end
 * calls while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OptOutBottomSheetLambda implements Function3 {
	@Override
	public final Object invoke(Object o, Object o2, Object o3) {
		AppBarScope appBarScope = (AppBarScope) o;
		Composer composer = (Composer) o2;
		int intValue = (Integer) o3;
		// With changed flags of 16 the first test is false, which lets the composer skip to the
		// group end when it can.
		if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-5794611, intValue, -1, "com.example.registryapp.feature.registry.bundledshipping.ComposableSingletons$BundledShippingOptOutBottomSheetUiKt.lambda$-5794611.<anonymous> (BundledShippingOptOutBottomSheetUi.kt:99)");
			}
			AppIcons.info.draw(null, 0L, null, composer, 0, 7);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}

/*
 * Label lambda that returns its string argument unchanged, inside a replaceable Compose group with
 * trace events while tracing is in progress.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ShoeSizesSectionContent implements Function3 {
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		String str = (String)obj;
		Composer composer = (Composer)obj2;
		int intValue = ((Integer)obj3).intValue();
		// getClass makes a null string throw NullPointerException before the group starts.
		str.getClass();
		// startReplaceableGroup must be matched by endReplaceableGroup before returning, and this
		// body reaches that call on every path.
		composer.startReplaceableGroup(1161552863);
		if(ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1161552863, intValue, -1, "st.babyli.babylist.feature.registry.details.wishlist.sizes.ShoeSizesSection.<anonymous> (EditSizesUi.kt:100)");
		}
		if(ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		composer.endReplaceableGroup();
		return str;
	}
}

/*
 * Column content lambda that draws the product list filters overlay at full width. It feeds the
 * overlay the presenter's present result and forwards its events to the callbacks' onEvent.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProductFiltersContent implements Function3 {

	public ProductFiltersContent(FiltersPresenter presenter, FiltersCallbacks callbacks) {

		this.filterState = presenter;
		this.filterCallbacks = callbacks;
	}

	@Override
	public final Object invoke(Object obj, Object object, Object object1) {
		ColumnScope2 columnScope = (ColumnScope2) obj;
		Composer composer = (Composer) object;
		int intValue = (Integer) object1;
		columnScope.getClass();
		int changed = intValue & 1;
		// 0x11 is 17: drawing may be skipped only when bit 4 of the changed flags is set and bit 0
		// is clear. For example, 16 may skip, but 0 or 17 must run.
		if (composer.shouldExecute((intValue & 0x11) != 16, changed)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-99838382, intValue, -1, "com.example.registry.feature.shop.productlist.filters.ProductListFiltersOverlay.Content.<anonymous> (ProductListFiltersOverlay.kt:65)");
			}

			// A fraction of 1.0f makes the overlay content take the full available width.
			ProductListFiltersOverlayContentKt.ProductListFiltersOverlayContent(filterState.present(6, composer),
					SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), filterCallbacks.onEvent, composer, 48);

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// Keeps the previously composed content when this group is skipped.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	public final FiltersPresenter filterState;

	public final FiltersCallbacks filterCallbacks;
}

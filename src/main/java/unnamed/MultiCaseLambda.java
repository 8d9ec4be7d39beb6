/*
 * Two-argument lambda whose behaviour is picked by val_type: 0 draws guide search results, 1 turns
 * a map-returning function's result into a flat list, and any other value draws the standard
 * browser's top bar. In the browser case it keeps three toolbar callbacks in the composer so they
 * are rebuilt only when the browser state changes.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen;
import st.babyli.babylist.feature.browser.standard.StandardBrowserUiKt;
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;
import st.babyli.babylist.feature.guides.search.GuidesSearchUiKt;

public final class MultiCaseLambda implements Function2 {
	public final int val_type;
	public final Object val_function;

	public MultiCaseLambda(Object object, int type) {
		this.val_function = object;
		this.val_type = type;
	}

	/**
	 * This constructor always sets val_type to 0, whatever type is passed.
	 */
	public MultiCaseLambda(GuidesSearchScreen.OnBackPressed object, int type) {
		val_type = 0;
		this.val_function = object;
	}

	@Override
	public final Object invoke(Object object1, Object object2) {
		switch (val_type) {
			case 0: {
				GuidesSearchScreen.OnBackPressed var2 = (GuidesSearchScreen.OnBackPressed) this.val_function;
				GuidesSearchUiKt.SearchResults(var2, (Composer) object1, RecomposeScopeImplKt.updateChangedFlags(1));
				return Unit.INSTANCE;
			}
			case 1: {
				// Flattens the returned map into alternating keys and values.
				ArrayList destinationList = new ArrayList<>();
				// For a returned map {a=1, b=2} the list is [a, 1, b, 2], in the map's iteration
				// order; the first argument must be a Predicate.
				for (Map.Entry entryPair : (Set<Map.Entry>) ((Map) ((Function2) val_function)
						.invoke((Predicate) object1, object2)).entrySet()) {
					destinationList.add(entryPair.getKey());
					destinationList.add(entryPair.getValue());
				}

				return destinationList;
			}
			default: {
				StandardBrowserScreen.BrowserState var1 = (StandardBrowserScreen.BrowserState) this.val_function;
				Composer var2 = (Composer) object1;
				int var3 = (Integer) object2;
				// The first argument is true unless the low two bits of the flags equal 2, so
				// flags 2 give false; when shouldExecute returns false the whole body is skipped
				// with skipToGroupEnd.
				if (var2.shouldExecute((var3 & 3) != 2, var3 & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1970684843, var3, -1, "st.babyli.babylist.feature.browser.standard.StandardBrowserUi.<anonymous> (StandardBrowserUi.kt:35)");
					}

					String var4 = var1.title;
					boolean showMenuDropdown = var1.showToolbarActions;
					DropdownMenuState var5 = var1.dropdownMenuState;
					boolean changed = var2.changed(var1);
					Object holder = var2.rememberedValue();
					Object empty = Composer.Companion.getEmpty();
					// A callback is rebuilt when the browser state changed or nothing was
					// remembered yet; the three remember steps must keep this order because
					// remembered values come back by call position.
					if (changed || holder == empty) {
						holder = new DispatchFunction0(var1, 5);
						var2.updateRememberedValue(holder);
					}

					Function0 dispatchOnBackPressed = (Function0) holder;
					changed = var2.changed(var1);
					holder = var2.rememberedValue();
					if (changed || holder == empty) {
						holder = new DeferredCallback2(var1, 5);
						var2.updateRememberedValue(holder);
					}

					Function0 dispatchOnRefreshClick = (Function0) holder;
					changed = var2.changed(var1);
					holder = var2.rememberedValue();
					if (changed || holder == empty) {
						holder = new ToolbarLambda(var1, 3);
						var2.updateRememberedValue(holder);
					}

					// The last remembered value, from ToolbarLambda, is the sixth TopBar argument.
					StandardBrowserUiKt.TopBar(var4, showMenuDropdown, var5, dispatchOnBackPressed, dispatchOnRefreshClick, (Function0) holder, var2, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					var2.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
		}
	}
}

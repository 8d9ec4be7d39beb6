/*
 * A composable content lambda that renders SharedLoadingIndicator with the composer it receives,
 * the stored scope, the Modifier and the completion callback. The constructor's flags are dropped.
 * The changed value passed to invoke is only unboxed, and fixed flags from updateChangedFlags are
 * passed on instead.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSyncCallback implements Function2 {
	public final Modifier dependency;
	public final Function0 onComplete;
	public final ComposableLambda scope;

	public ItemSyncCallback(int flags, ComposableLambda scope, Modifier offlineCache, Function0 onOnline) {
		this.dependency = offlineCache;
		this.onComplete = onOnline;
		this.scope = scope;
	}

	@Override public Object invoke(Object composerValue, Object changedInt) {
		ComposerScope composer = (ComposerScope) composerValue;
		((Integer) changedInt).intValue();
		SharedLoadingIndicatorKt.SharedLoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(385), this.scope, composer, this.dependency, this.onComplete);
		return Unit.INSTANCE;
	}
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSyncCallback implements Function2 {
	public final Modifier2 dependency;
	public final Function0 onComplete;
	public final ComposeLambda scope;

	/**
	 * The flags argument is not stored.
	 */
	public ItemSyncCallback(int flags, ComposeLambda scope, Modifier2 offlineCache, Function0 onOnline) {
		this.dependency = offlineCache;
		this.onComplete = onOnline;
		this.scope = scope;
	}

	@Override public Object invoke(Object composerValue, Object changedInt) {
		ComposerScope composer = (ComposerScope) composerValue;
		((Integer) changedInt).intValue();
		SharedLoadingIndicatorKt.SharedLoadingIndicator(FocusInteractionKt.packBits(385), this.scope, composer, this.dependency, this.onComplete);
		return Unit.INSTANCE;
	}
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Accepts any model, null included, and does nothing but return Unit.
 */
public final class UnifiedSearchNoOpAction implements Function1 {
	@Override
	public final Object invoke(Object uiModel) {
		return Unit.INSTANCE;
	}
}

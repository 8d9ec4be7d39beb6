/*
 * Calls onToggle with the opposite of the captured enabled value, so true is sent as false; the
 * value is fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleInvoker implements Function0 {
	public final boolean enabled;
	public final Function1 onToggle;

	public ToggleInvoker(Function1 onToggle, boolean enabled) {
		this.onToggle = onToggle;
		this.enabled = enabled;
	}

	@Override
	public final Object invoke() {
		Boolean valueOf = !this.enabled;
		this.onToggle.invoke(valueOf);
		return Unit.INSTANCE;
	}
}

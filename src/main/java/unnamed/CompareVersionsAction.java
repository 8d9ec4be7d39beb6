/*
 * A click handler that sends a VersionSelected event to onResult and returns Unit. The event is
 * built from the screen state's productId and the stored versionName. productId is read when
 * invoke runs, not when the action is created.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;

public final class CompareVersionsAction implements Function0 {
	public final Function1 onResult;
	public final CompareProductVersionsScreen.State state;
	public final String versionName;

	public CompareVersionsAction(Function1 onResult, CompareProductVersionsScreen.State state, String versionName) {
		this.onResult = onResult;
		this.state = state;
		this.versionName = versionName;
	}

	@Override
	public final Object invoke() {
		CompareProductVersionsScreen.Event.VersionSelected result = new CompareProductVersionsScreen.Event.VersionSelected(this.state.productId, this.versionName);
		this.onResult.invoke(result);
		return Unit.INSTANCE;
	}
}

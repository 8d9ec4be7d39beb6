/*
 * A composable content lambda that renders one RegistryRow with the composer it receives, the
 * stored registry, the copyAll flag and the onDone callback. The constructor's flags are dropped.
 * The changed value passed to invoke is only unboxed, and fixed flags from updateChangedFlags(1)
 * are passed instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListUiKt;
import st.babyli.babylist.model.registry.Registry;

public final class RegistryItemCopyAction implements Function2 {
	public final Registry registry;
	public final boolean copyAll;
	public final Function1 onDone;

	public RegistryItemCopyAction(int flags, Function1 onDone, Registry registry, boolean copyAll) {
		this.registry = registry;
		this.copyAll = copyAll;
		this.onDone = onDone;
	}

	@Override public Object invoke(Object composerValue, Object i) {
		ComposerScope composer = (ComposerScope) composerValue;
		((Integer) i).intValue();
		CopyToListUiKt.RegistryRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onDone, this.registry, this.copyAll);
		return Unit.INSTANCE;
	}
}

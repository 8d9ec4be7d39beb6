/*
 * App-bar content lambda that, unless Compose skips it, shows a dialog button labelled from a
 * string resource whose click action is a CopyLinkAction over the edit-registry-link state.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen;

public final class EditRegistryLinkContent implements Function3 {
	public final EditRegistryLinkScreen.State content;

	public EditRegistryLinkContent(EditRegistryLinkScreen.State state) {
		this.content = state;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		final int i = 1;
		AppBarScope appBarScope = (AppBarScope)obj;
		Composer composer = (Composer)obj2;
		int intValue = ((Integer)obj3).intValue();
		// getClass throws NullPointerException if the app-bar scope is null.
		appBarScope.getClass();
		// With flags 16 (bit 4 set, bit 0 clear) the first argument is false and bit 0 is 0, so
		// the group may be skipped; flags 17 or 0 run the body.
		if(composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(740079184, intValue, -1, "st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkUi.<anonymous> (EditRegistryLinkUi.kt:63)");
			}
			String stringResource = StringResources_androidKt.stringResource(R.string.string_resource_0817, composer, 0);
			EditRegistryLinkScreen.State state = this.content;
			// The action is rebuilt only when the state object has changed or nothing has been
			// remembered yet, so recompositions with the same state reuse the stored instance and
			// the button is not handed a new lambda.
			boolean changed = composer.changed(state);
			Object value = composer.rememberedValue();
			if(changed || value == Composer.Companion.getEmpty()) {
				value = new CopyLinkAction(state,i);
				composer.updateRememberedValue(value);
			}
			// The remembered value is cast to Function0, so whatever was stored in this slot must
			// be the CopyLinkAction built above.
			DialogButton.Button(0,2,composer,stringResource,(Function0)value,false);
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}

/*
 * Composable row body that shows a label followed by optional trailing content. It emits one
 * layout node with start arrangement and vertical centering, and sets the node's measure policy,
 * composition locals, key hash and modifier. It then renders the label in the emphasized label
 * text style and calls content with the row scope if content is not null. When the changed flags
 * show nothing changed, the composer may skip the whole body.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ToggleOptionRowContent implements Function2 {
	public final String label;
	public final Function4 content;

	public ToggleOptionRowContent(String label, Function4 content) {
		this.label = label;
		this.content = content;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		Composer composer = (Composer) o;
		int intValue = (Integer) o2;
		// A value of 2 in the low two bits makes the first test false, so the body can be skipped.
		if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-274304257, intValue, -1, "com.example.registryapp.feature.registry.regitemdetails.optiontoggles.ToggleableOptionRow.<anonymous> (ItemDetailsOptionTogglesUi.kt:67)");
			}
			LayoutPolicy rowPolicy = RowPolicies.measurePolicy(RowArrangements.start, AlignmentValues.Defaults.centerVertically, composer, 0);
			int keyHash = Long.hashCode(CompositionKeys.currentKey(composer));
			CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
			UiModifier.Companion modifier = UiModifier.Companion.INSTANCE;
			UiModifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
			Function0 factory = ComposeUiNode.Companion.getConstructor();
			if (composer.getApplier() == null) {
				CompositionKeys.invalidApplier();
				throw null;
			}
			// Emit the row node and apply its properties
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(composer, rowPolicy, UiNode.Setters.setMeasurePolicy);
			NodeUpdater.set(composer, locals, UiNode.Setters.setLocals);
			NodeUpdater.set(composer, keyHash, UiNode.Setters.setKey);
			NodeUpdater.apply(composer, UiNode.Setters.keyUpdate);
			NodeUpdater.set(composer, materialized, UiNode.Setters.setModifier);
			TextStyleSpec textStyle = TextStyleSpec.copy(TypographyTokens.resolve(TypeScaleTokens.label), FontWeights.Defaults.emphasized, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214);
			TextLabel.render(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
			Function4 function4_1 = content;
			// The two branches use different group keys so the composer can tell a row with
			// content from one without when content switches between null and non-null.
			if (function4_1 == null) {
				composer.startReplaceGroup(-2074884255);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-2074884254);
				Integer changed = 54;
				function4_1.invoke(RowContentScope.INSTANCE, modifier, composer, changed);
				composer.endReplaceGroup();
			}
			composer.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}

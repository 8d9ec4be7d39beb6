/*
 * Composable content lambda that draws one of two bodies chosen by contentCase. Case 0 lays out
 * the edit sizes form as a column (spacer, size text field, spacer, divider, size suggestions)
 * from an EditSizesState. Every other value draws a spacer and a not listed text action bound to a
 * click callback. The captured target is cast to the type its case expects, so a mismatched target
 * and case fails with ClassCastException on first invoke; both bodies skip themselves when the
 * composer reports nothing to do.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen;
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesUiKt;

public final class ComposeContentLambda3 implements Function3 {
    /**
     * Selects the body: 0 for the sizes form, any other value for the not listed action.
     */
    public final int contentCase;
    public final Object target;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int contentCase = this.contentCase;
        Object target = this.target;
        boolean enabled = true;
        switch (contentCase) {
            case 0: {
                EditSizesScreen.EditSizesState state = (EditSizesScreen.EditSizesState) target;
                FloatSource padding = (FloatSource) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                padding.getClass();
                // The body runs unless the composer may skip: for changed = 16 the masked value is
                // 16, so parametersChanged is false and the group can be skipped; for changed = 17
                // or 0 it is true.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventStart("org.sample.app.feature.registry.details.wishlist.sizes.EditSizesUi.<anonymous> (EditSizesUi.kt:41)",
                                -1545303370, changed, -1);
                    }
                    // The column measure policy stacks children from the top and aligns them to
                    // the start edge.
                    ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), composer, 0);
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    NodeApplier applier = composer.getApplier();
                    String noValue = null;
                    // Without an applier the node cannot be emitted, so composing stops here.
                    if (applier == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused and the setters below update it in
                    // place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash, init callback and modifier
                    // are applied in this order before any child is emitted, so the children below
                    // compose inside this node.
                    NodeUpdater.set(composer, policy, UiNode.Setters.SET_MEASURE_POLICY);
                    NodeUpdater.set(composer, locals, UiNode.Setters.SET_LOCALS);
                    NodeUpdater.set(composer, keyHash, UiNode.Setters.SET_KEY_HASH);
                    NodeUpdater.init(composer, UiNode.Setters.ON_INIT);
                    NodeUpdater.set(composer, materialized, UiNode.Setters.SET_MODIFIER);
                    Spacers.vertical(24.0F, composer, 0);
                    Modifier fieldModifier = Paddings.symmetric(modifier, 16.0F, 0.0F, 2);
                    InputOptions inputOptions = EditSizesScreen.INPUT_OPTIONS;
                    SizeGuide.Entry selection = state.selection;
                    // With no selection the field is given a null value.
                    String value = selection != null ? selection.label : noValue;
                    String label = StringResources_androidKt.stringResource(R.string.compose_content_lambda3_label, composer, 0);
                    String placeholder = StringResources_androidKt.stringResource(R.string.compose_content_lambda3_placeholder, composer, 0);
                    InputKind inputKind = new InputKind(1);
                    // The value change callback is cached in the composition and rebuilt only when
                    // the state instance differs from the last composition or nothing is cached
                    // yet, so recompositions with the same state pass the same callback.
                    boolean stateChanged = composer.changedInstance(state);
                    Object onValueChange = composer.rememberedValue();
                    if (stateChanged || onValueChange == Composer.Companion.getEmpty()) {
                        onValueChange = new InputLambda(state, 1);
                        composer.updateRememberedValue(onValueChange);
                    }
                    FormTextField.Content(fieldModifier, label, inputOptions, inputKind, value, placeholder, null,
                            (Function1) onValueChange, null, null, false, null, null, null,
                            null, null, composer, 384, 0, 65344);
                    Spacers.vertical(12.0F, composer, 0);
                    Dividers.horizontal(Paddings.symmetric(modifier, 16.0F, 0.0F, 2), 1.0F, Palette.Tokens.DIVIDER.color, composer, 0, 0);
                    EditSizesUiKt.SizeSuggestions(state, composer, 6);
                    // Closes the column node opened by startReusableNode; every child emitted
                    // above belongs to it.
                    composer.endNode();
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously composed content of this group unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0) target;
                ValueProvider item = (ValueProvider) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                item.getClass();
                // Same skip test as case 0; enabled is always true here, so the expression equals
                // the case 0 form.
                if (composer.shouldExecute((changed & 0x11) == 16 ? false : enabled, changed & 1)) {
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventStart("org.sample.app.feature.healthValidator.InsurancesSearchContent.<anonymous>.<anonymous>.<anonymous> (HealthValidatorSearchOverlay.kt:188)",
                                1567178394, changed, -1);
                    }
                    Spacers.vertical(16.0F, composer, 0);
                    // The click callback captured as target is handed directly to the action row,
                    // so taps call it unchanged.
                    ActionRows.TextAction(StringResources_androidKt.stringResource(R.string.not_listed, composer, 0), onClick, composer, 0);
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * dispatchCase is stored as contentCase, and target must match the type that case casts to.
     */
    public ComposeContentLambda3(Object target, int dispatchCase) {
        this.contentCase = dispatchCase;
        this.target = target;
    }
}

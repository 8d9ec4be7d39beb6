/*
 * Supplies the content of two screens as one four-argument composable callback, chosen by a stored
 * integer: 0 lays out the crop-photo column and any other value the unsupported-insurance column.
 * Each branch null-checks its scope arguments and uses the changed flags to ask the composer
 * whether to run; if not, it skips to the group end. When it runs, it emits one column layout
 * node, sets the node's measure policy, composition locals, key hash and modifier, composes the
 * children inside it, and closes the node. Click callbacks are remembered per state, so they are
 * rebuilt only when the composer reports that the state changed.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.addphoto.CropPhotoScreen;
import st.babyli.babylist.feature.addphoto.CropPhotoUiKt;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceScreen;
import com.slack.circuit.runtime.CircuitUiState;

/**
 * Holds the branch selector and the UI state. The state is cast to the branch's concrete type only
 * inside the chosen case, so a mismatched pair fails with a ClassCastException when invoke runs.
 */
public final class ScreenContentLambda implements Function4 {
    public final /* synthetic */ int screenKind;
    public final /* synthetic */ CircuitUiState screen;

    /**
     * Takes the state first and the selector second, the reverse of the field order.
     */
    public /* synthetic */ ScreenContentLambda(CircuitUiState uiState, int i) {
        this.screenKind = i;
        this.screen = uiState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.screenKind;
        // Center alignment, default vertical arrangement, the modifier base and the composer's
        // empty sentinel are fetched once and shared by both branches.
        AxisAlignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
        Arrangements.Vertical verticalArrangement = Arrangements.DefaultVertical;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Composer composer = (Composer) obj3;
        Object composerEmpty = Composer.Companion.getEmpty();
        CircuitUiState uiState = this.screen;
        // Only 0 is matched explicitly; every other selector value falls through to the insurance
        // branch.
        switch (i) {
            case 0:
                CropPhotoScreen.CropPhotoState cropPhotoState = (CropPhotoScreen.CropPhotoState) uiState;
                ButtonContentScope topRegionId = (ButtonContentScope) obj;
                FloatSource connectionCallback = (FloatSource) obj2;
                int i2 = ((Integer) obj4).intValue();
                // These getClass calls only throw a NullPointerException on null arguments; the
                // values themselves are not otherwise used.
                topRegionId.getClass();
                connectionCallback.getClass();
                // The mask keeps bits 0 and 7 of the flags. For flags 128 the masked value equals
                // 128, so the first argument is false and the composer may skip. For flags 129 or
                // 0 the first argument is true. The low bit is passed as the second argument.
                if (composer.shouldExecute((i2 & 129) != 128, i2 & 1)) {
                    // Trace calls happen only while a trace is in progress; the matching end comes
                    // after endNode.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1629086546, i2, -1, "st.babyli.babylist.feature.addphoto.CropPhotoUi.<anonymous> (CropPhotoUi.kt:48)");
                    }
                    // Full-width modifier with the app background colour and the default shape; it
                    // is materialized against the composer before the node starts.
                    Modifier backgroundModifier = BackgroundModifiers.background(Value.fillMaxWidth(modifierCompanion, 1.0F), AppColors.background, BrushColor.defaultShape);
                    ColumnLayout columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontal, composer, 0);
                    // The long composite key hash is folded to an int with Long.hashCode before it
                    // is set on the node.
                    int getCurrentCompositeKeyHash = Long.hashCode(ComposerUtils.getCurrentCompositeKeyHash(composer));
                    CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
                    // With a null recompose scope, throwNullComposer is called, and the throw null
                    // that follows ends the branch even if that helper returns.
                    if (composer.getRecomposeScope() != null) {
                        composer.startReusableNode();
                        // On first insertion a new node is created from the UI node constructor;
                        // on recomposition the existing node is reused, and the setters below
                        // update it.
                        if (composer.getInserting()) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // These setters run before any child is composed, so the column's policy,
                        // locals, key hash and modifier are already on the node when its children
                        // are added.
                        ComposerSetters.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposerSetters.set(composer, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposerSetters.set(composer, getCurrentCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposerSetters.set(composer, materialize, ComposeUiNode.Companion.getSetModifier());
                        CropPhotoUiKt.ImageBox(cropPhotoState.image, composer, 70);
                        // A new callback is built when the composer reports the state changed, or
                        // when the slot still holds the empty sentinel, as on first composition.
                        // Otherwise the stored instance is reused, so the same callback object
                        // survives recompositions.
                        boolean changed = composer.changed(cropPhotoState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == composerEmpty) {
                            rememberedValue = new CropPhotoLambda(cropPhotoState, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 function0 = (Function0) rememberedValue;
                        // A second remembered slot, also keyed on the same state, holds the other
                        // bottom-button callback. The two slots are read in this order on every
                        // run, so reordering them would mismatch the stored values.
                        boolean changed2 = composer.changed(cropPhotoState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == composerEmpty) {
                            rememberedValue2 = new StateActionLambda(cropPhotoState, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        CropPhotoUiKt.BottomButtons(function0, (Function0) rememberedValue2, composer, 0);
                        // Closes the column node opened by startReusableNode; the image box and
                        // bottom buttons above are composed inside it.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        ComposerUtils.throwNullComposer();
                        throw null;
                    }
                } else {
                    // When the composer decides not to execute, the whole group is skipped and its
                    // previous output is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any non-zero selector lands here, and the cast assumes the state is the
                // unsupported-insurance state.
                HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceState unsupportedInsuranceState = (HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceState) uiState;
                ButtonContentScope boxScope = (ButtonContentScope) obj;
                FloatSource floatSource = (FloatSource) obj2;
                int i3 = ((Integer) obj4).intValue();
                boxScope.getClass();
                floatSource.getClass();
                if (composer.shouldExecute((i3 & 129) != 128, i3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-472345057, i3, -1, "st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceUi.<anonymous> (HealthValidatorUnsupportedInsuranceUi.kt:52)");
                    }
                    Modifier paddedModifier = Paddings.padding(Value.fillMaxSize(modifierCompanion, 1.0F), 16.0F, 0.0F, 2);
                    ColumnLayout columnMeasurePolicy2 = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontal, composer, 0);
                    int getCurrentCompositeKeyHash2 = Long.hashCode(ComposerUtils.getCurrentCompositeKeyHash(composer));
                    CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getRecomposeScope() != null) {
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetters.set(composer, columnMeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposerSetters.set(composer, currentCompositionLocalScope2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposerSetters.set(composer, getCurrentCompositeKeyHash2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposerSetters.set(composer, materialize2, ComposeUiNode.Companion.getSetModifier());
                        // Column children in order: primary-colour text, a 16 spacer,
                        // secondary-colour text, a 24 spacer, a text button, a 16 spacer, then a
                        // grouped button with a final 16 spacer.
                        Text.text(StringResources_androidKt.stringResource(R.string.screen_content_lambda, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.primaryText, composer, 0, 0, 131070);
                        SpacerLayout.spacer(16.0F, composer, 0);
                        Text.text(StringResources_androidKt.stringResource(R.string.screen_content_lambda_0456, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.secondaryText, composer, 0, 0, 131070);
                        SpacerLayout.spacer(24.0F, composer, 0);
                        String stringResource = StringResources_androidKt.stringResource(R.string.string_resource_0457, composer, 0);
                        ButtonSize.SizeOption sizeOption = ButtonSize.SizeOption.Default;
                        ButtonDefaults2.ColorsOption colorsOption = ButtonDefaults2.ColorsOption.Default;
                        // Keyed on the insurance state in the same way as the crop branch, so it
                        // is rebuilt only on a change or on first composition.
                        boolean changed3 = composer.changed(unsupportedInsuranceState);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == composerEmpty) {
                            rememberedValue3 = new StateActionLambda(unsupportedInsuranceState, 2);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        // The text button uses the default size and colour options and a
                        // fill-max-size modifier at fraction 1.0.
                        AppButtonKt.AppTextButton(stringResource, sizeOption, colorsOption, (Function0) rememberedValue3, Value.fillMaxSize(modifierCompanion, 1.0F), false, null, null, null, composer, 25008, 480);
                        SpacerLayout.spacer(16.0F, composer, 0);
                        // A further null check on the state, made before the replaceable group
                        // opens.
                        unsupportedInsuranceState.getClass();
                        // The replaceable group wraps the second button and its spacer. It is
                        // ended before endNode, which keeps the group nested inside the node, and
                        // its start must stay paired with the endReplaceableGroup below.
                        composer.startReplaceableGroup(-133260028);
                        String stringResource2 = StringResources_androidKt.stringResource(R.string.string_resource_0445, composer, 0);
                        boolean changed4 = composer.changed(unsupportedInsuranceState);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == composerEmpty) {
                            // This slot is read inside the replaceable group, after the text
                            // button's slot, and is keyed on the same state.
                            rememberedValue4 = new StateCallbackLambda(unsupportedInsuranceState, 1);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        Button2.Button(stringResource2, (Function0) rememberedValue4, Value.fillMaxSize(modifierCompanion, 1.0F), false, false, null, null, null, null, null, composer, 384, 1016);
                        SpacerLayout.spacer(16.0F, composer, 0);
                        composer.endReplaceableGroup();
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        ComposerUtils.throwNullComposer();
                        throw null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

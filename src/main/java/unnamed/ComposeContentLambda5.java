/*
 * Compose content lambda that renders one of two screens from a Circuit UI state, chosen by
 * switching_field at construction. Value 0 treats the state as the cash fund preferences state. It
 * emits one layout node holding an optional unsaved-changes dialog, an optional error banner, a
 * text, the preferences list and the payment info. Any other value treats the state as the
 * registry filter state and hands it to filtersContent. Each branch runs its body only when
 * composer.shouldExecute allows it and otherwise skips to the group end. It emits trace events
 * only while tracing is in progress.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen;
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesUiKt;
import st.babyli.babylist.feature.cashfund.editpreferences.PointerInputHandler;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ComposeContentLambda5 implements Function4 {
    /**
     * Picks the branch in invoke. The state given to the constructor must match the type that
     * branch casts to, or invoke throws ClassCastException.
     */
    public final int switching_field;
    public final CircuitUiState screenState;

    public ComposeContentLambda5(CircuitUiState uiState, int i) {
        this.switching_field = i;
        this.screenState = uiState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.switching_field;
        CircuitUiState uiState = this.screenState;
        // Used only by the default branch, which clears it when its resolved flags match the skip
        // pattern.
        boolean z = true;
        switch (i) {
            case 0:
                EditCashFundPreferencesScreen.State state = (EditCashFundPreferencesScreen.State) uiState;
                ComposeScope composeScope = (ComposeScope) obj;
                FloatSource floatSource = (FloatSource) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                // These getClass() calls only force a NullPointerException on a null argument;
                // this branch uses neither value after that.
                composeScope.getClass();
                floatSource.getClass();
                if (composer.shouldExecute((intValue & 129) != 128, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-511123400, intValue, -1, "st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesContent.<anonymous> (EditCashFundPreferencesUi.kt:87)");
                    }
                    // The sentinel the composer returns when nothing has been remembered yet at
                    // the current slot.
                    Composer$a$a composerEmpty = Composer.Companion.getEmpty();
                    if (state.showUnsavedChangesModal) {
                        // Each side of this if opens its own keyed replace group. The empty group
                        // in the else branch keeps the group structure aligned whenever
                        // showUnsavedChangesModal flips.
                        composer.startReplaceGroup(-1218090053);
                        // Each dialog callback is remembered and rebuilt only when the state
                        // instance changes or nothing is stored yet. The dialog therefore always
                        // gets callbacks bound to the current state.
                        boolean changed = composer.changedInstance(state);
                        Object y = composer.rememberedValue();
                        if (changed || y == composerEmpty) {
                            y = new ModalActionLambda(state, 1);
                            composer.updateRememberedValue(y);
                        }
                        Function0 function0 = (Function0) y;
                        boolean changed2 = composer.changedInstance(state);
                        Object y2 = composer.rememberedValue();
                        if (changed2 || y2 == composerEmpty) {
                            y2 = new ModalCancelLambda(state, 0);
                            composer.updateRememberedValue(y2);
                        }
                        Function0 function02 = (Function0) y2;
                        boolean changed3 = composer.changedInstance(state);
                        Object y3 = composer.rememberedValue();
                        if (changed3 || y3 == composerEmpty) {
                            y3 = new ModalConfirmLambda(state, 2);
                            composer.updateRememberedValue(y3);
                        }
                        UnsavedChangesDialog.render(function0, function02, (Function0) y3, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1217768118);
                        composer.endReplaceGroup();
                    }
                    // Reads the focus controller from a composition local. The pointer handler
                    // below is remembered keyed on it, so a different controller produces a new
                    // handler.
                    wh7 focusController = (wh7) composer.consume(CompositionLocalKeys.localFocus);
                    ScrollHolder scrollHolder = qse.e(0, 0, 1, composer);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier scrollModifier = qse.f(modifierCompanion, scrollHolder, true);
                    Unit unit = Unit.INSTANCE;
                    boolean changed4 = composer.changed(focusController);
                    Object y4 = composer.rememberedValue();
                    if (changed4 || y4 == composerEmpty) {
                        y4 = new PointerInputHandler(focusController);
                        composer.updateRememberedValue(y4);
                    }
                    // The pointer input is keyed on Unit, and the handler comes from the
                    // remembered slot above.
                    Modifier modifier = PointerInputHelpers.pointerInputKeyed(scrollModifier, unit, (PointerInputEventHandler) y4);
                    LayoutMeasurePolicy2 measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
                    int hashCode = Long.hashCode(utb.b(composer));
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Without an applier no node can be emitted, so this path ends by throwing
                    // instead of composing.
                    if (composer.getApplier() == null) {
                        utb.d();
                        throw null;
                    }
                    // The first composition creates the node with the ComposeUiNode constructor. A
                    // recomposition reuses the existing node, and only its properties are
                    // refreshed by the setters below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These setters run after node creation or reuse and before any child content,
                    // which ends at composer.endNode().
                    ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The banner and its 16-unit spacer appear only while showNoSelectionError is
                    // set. The empty else group follows the same pattern as the dialog groups.
                    if (state.showNoSelectionError) {
                        composer.startReplaceGroup(2112672897);
                        Spacer.vertical(16.0f, composer, 6);
                        ErrorBannerKt.ErrorBanner(StringResources_androidKt.stringResource(R.string.compose_content_lambda_030d, composer, 0), PaddingModifiers.symmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2), null, composer, 48, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2113010208);
                        composer.endReplaceGroup();
                    }
                    // Everything from here to endNode is emitted as children of the node opened
                    // above, in this order.
                    Spacer.vertical(32.0f, composer, 6);
                    Text.render(StringResources_androidKt.stringResource(R.string.compose_content_lambda, composer, 0), PaddingModifiers.symmetric(modifierCompanion, 16.0f, 0.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.bodyStyle, composer, 48, 0, 131068);
                    Spacer.vertical(16.0f, composer, 6);
                    EditCashFundPreferencesUiKt.PreferencesList(state, composer, 0);
                    EditCashFundPreferencesUiKt.CashFundPaymentInfo(state.hasSavedPreference, composer, 0);
                    // Closes the node opened by startReusableNode; without it later siblings would
                    // be attached inside this node.
                    composer.endNode();
                    // Pairs with the traceEventStart above; both are guarded by the same tracing
                    // check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Every value other than 0 reaches this branch, so its state must be a registry
                // filter state.
                RegistryFilterScreen.RegistryFilterState registryFilterState = (RegistryFilterScreen.RegistryFilterState) uiState;
                ComposeScope composeScope2 = (ComposeScope) obj;
                FloatSource floatSource2 = (FloatSource) obj2;
                Composer composer2 = (Composer) obj3;
                // Here the flags come from ComposeArgsResolver, which is given the passed Integer
                // and both scope arguments, rather than being unboxed directly as in case 0.
                int flags = ComposeArgsResolver.resolve((Integer) obj4, composeScope2, floatSource2);
                if ((flags & 129) == 128) {
                    z = false;
                }
                if (composer2.shouldExecute(z, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1551700320, flags, -1, "st.babyli.babylist.feature.registry.filter.RegistryFilterRevamp.<anonymous> (RegistryFilterUi.kt:139)");
                    }
                    RegistryFilterUiKt.filtersContent(registryFilterState, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

package unnamed;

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

public final class ComposeContentLambda5 implements Function4 {
    public final int switching_field;
    public final UiState screenState;

    public ComposeContentLambda5(UiState uiState, int i) {
        this.switching_field = i;
        this.screenState = uiState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Variant 0 renders the cash fund preferences content; any other value renders the
        // registry filter content.
        int i = this.switching_field;
        UiState uiState = this.screenState;
        boolean z = true;
        switch (i) {
            case 0:
                EditCashFundPreferencesScreen.State state = (EditCashFundPreferencesScreen.State) uiState;
                ComposeScope composeScope = (ComposeScope) obj;
                FloatSource floatSource = (FloatSource) obj2;
                lw3 composer = (lw3) obj3;
                int intValue = ((Integer) obj4).intValue();
                composeScope.getClass();
                floatSource.getClass();
                // Second argument is false only when bit 128 is set and bit 1 clear: flags 128
                // gives false, 129 and 0 give true.
                if (composer.q(intValue & 1, (intValue & 129) != 128)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing begins and ends under the same check, so both stay balanced.
                        ComposerKt.traceEventStart(-511123400, intValue, -1, "st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesContent.<anonymous> (EditCashFundPreferencesUi.kt:87)");
                    }
                    lw3$a$a composerEmpty = lw3.a.a;
                    if (state.showUnsavedChangesModal) {
                        // Both branches make a paired N/G call with different keys, even the empty
                        // one; keep them paired when editing.
                        composer.N(-1218090053);
                        boolean changed = composer.M(state);
                        Object y = composer.y();
                        // A new lambda is made and stored only when M reports a change or the slot
                        // holds the empty marker; otherwise the stored one is reused.
                        if (changed || y == composerEmpty) {
                            y = new ModalActionLambda(state, 1);
                            composer.r(y);
                        }
                        Function0 function0 = (Function0) y;
                        boolean changed2 = composer.M(state);
                        Object y2 = composer.y();
                        if (changed2 || y2 == composerEmpty) {
                            y2 = new ModalCancelLambda(state, 0);
                            composer.r(y2);
                        }
                        Function0 function02 = (Function0) y2;
                        boolean changed3 = composer.M(state);
                        Object y3 = composer.y();
                        if (changed3 || y3 == composerEmpty) {
                            y3 = new ModalConfirmLambda(state, 2);
                            composer.r(y3);
                        }
                        UnsavedChangesDialog.render(function0, function02, (Function0) y3, composer, 0);
                        composer.G();
                    } else {
                        composer.N(-1217768118);
                        composer.G();
                    }
                    wh7 focusController = (wh7) composer.J(CompositionLocalKeys.localFocus);
                    ScrollHolder scrollHolder = qse.e(0, 0, 1, composer);
                    Modifier2.ModifierCompanion modifierCompanion = Modifier2.ModifierCompanion.INSTANCE;
                    Modifier2 scrollModifier = qse.f(modifierCompanion, scrollHolder, true);
                    Unit unit = Unit.INSTANCE;
                    // The pointer handler is rebuilt only when the focus controller changes or the
                    // slot is empty.
                    boolean changed4 = composer.z(focusController);
                    Object y4 = composer.y();
                    if (changed4 || y4 == composerEmpty) {
                        y4 = new PointerInputHandler(focusController);
                        composer.r(y4);
                    }
                    Modifier2 modifier = PointerInputHelpers.pointerInputKeyed(scrollModifier, unit, (PointerInputEventHandler) y4);
                    LayoutMeasurePolicy2 measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
                    int hashCode = Long.hashCode(utb.b(composer));
                    ItemFactory2 locals = composer.o();
                    Modifier2 materialized = ModifierLayout.resolveModifier(composer, modifier);
                    NodeChangeListener.presets.getClass();
                    NodeFactory nodeFactory = NodeChangeListener.Presets.nodeFactory;
                    // If k() returns null the method cannot continue: utb.d() runs and a throw
                    // follows.
                    if (composer.k() == null) {
                        utb.d();
                        throw null;
                    }
                    composer.C();
                    // Either creates a node from nodeFactory when g() is true or calls p(); the
                    // setters below run in both cases.
                    if (composer.g()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    // These setters run after node creation or reuse and before any child content,
                    // which ends at composer.t().
                    ComposerSetters.set(composer, measurePolicy, NodeChangeListener.Presets.measurePolicySetter);
                    ComposerSetters.set(composer, locals, NodeChangeListener.Presets.localsSetter);
                    ComposerSetters.set(composer, Integer.valueOf(hashCode), NodeChangeListener.Presets.keyHashSetter);
                    ComposerSetters.init(composer, NodeChangeListener.Presets.keyHashApplier);
                    ComposerSetters.set(composer, materialized, NodeChangeListener.Presets.modifierSetter);
                    // The error banner shows only with showNoSelectionError, with 16 of spacing
                    // above it.
                    if (state.showNoSelectionError) {
                        composer.N(2112672897);
                        Spacer.vertical(16.0f, composer, 6);
                        ErrorBannerKt.ErrorBanner(StringResources.load(2132017933, 0, composer), PaddingModifiers.symmetric(SizeModifier.fillWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2), null, composer, 48, 4);
                        composer.G();
                    } else {
                        composer.N(2113010208);
                        composer.G();
                    }
                    // Order is fixed: 32 spacing, heading, 16 spacing, preferences list, payment
                    // info.
                    Spacer.vertical(32.0f, composer, 6);
                    Text.render(StringResources.load(2132017930, 0, composer), PaddingModifiers.symmetric(modifierCompanion, 16.0f, 0.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.bodyStyle, composer, 48, 0, 131068);
                    Spacer.vertical(16.0f, composer, 6);
                    EditCashFundPreferencesUiKt.PreferencesList(state, composer, 0);
                    EditCashFundPreferencesUiKt.CashFundPaymentInfo(state.hasSavedPreference, composer, 0);
                    composer.t();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the check fails only F() runs and no content is emitted.
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                RegistryFilterScreen.RegistryFilterState registryFilterState = (RegistryFilterScreen.RegistryFilterState) uiState;
                ComposeScope composeScope2 = (ComposeScope) obj;
                FloatSource floatSource2 = (FloatSource) obj2;
                lw3 composer2 = (lw3) obj3;
                // Unlike variant 0, flags come from ComposeArgsResolver, which also receives the
                // scope and float source.
                int flags = ComposeArgsResolver.resolve((Integer) obj4, composeScope2, floatSource2);
                // False only when bit 128 is set and bit 1 clear, e.g. flags 128.
                if ((flags & 129) == 128) {
                    z = false;
                }
                if (composer2.q(flags & 1, z)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1551700320, flags, -1, "st.babyli.babylist.feature.registry.filter.RegistryFilterRevamp.<anonymous> (RegistryFilterUi.kt:139)");
                    }
                    RegistryFilterUiKt.filtersContent(registryFilterState, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}

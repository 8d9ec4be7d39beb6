package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayKt;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayUi;

public final class ReserveOverlayContent implements Function3 {
    public final MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions state;
    public final boolean reserveForSomeone;
    public final int tempQuantity;
    public final Function1 onChanged;

    public ReserveOverlayContent(MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions radioOptions, boolean reserveForSomeone, int tempQuantity, Function1 onChanged) {
        this.state = radioOptions;
        this.reserveForSomeone = reserveForSomeone;
        this.tempQuantity = tempQuantity;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ThemeProvider scope = (ThemeProvider) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        scope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-837430579, changedFlags, -1, "st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.ReserveForSomeoneRadioButton.<anonymous>.<anonymous> (MarkAsPurchasedProductOverlayUi.kt:258)");
        }
        Modifier paddedModifier = PaddingModifiers.paddingDefault(Modifier.Companion, 28.0f, 0.0f, 0.0f, 0.0f, 14);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int hash1 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposerSetters.set(composer, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        ComposerSetters.set(composer, Integer.valueOf(hash1), ComposeUiNode.Companion.getSetCompositeKeyHash());
        ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        ComposerSetters.set(composer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
        SpacerLayout.spacerHeight(12.0f, composer, 0);
        MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions radioOptions = this.state;
        MarkAsPurchasedOverlayKt.MarkAsPurchasedNameField(radioOptions, R.string.reserve_overlay_content_0909, false, composer, 384);
        if (this.reserveForSomeone) {
            composer.startReplaceableGroup(-84992673);
            SpacerLayout.spacerHeight(12.0f, composer, 0);
            MarkAsPurchasedOverlayKt.MarkAsPurchasedQuantityPicker(null, R.string.reserve_overlay_content, FontWeights.colorFrom(ColorTokens2.subtitle, ThemeColors.neutralPalette.medium), this.tempQuantity, this.onChanged, composer, 0, 1);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-84592897);
            composer.endReplaceableGroup();
        }
        if (radioOptions.showGroupGift) {
            composer.startReplaceableGroup(-84541220);
            boolean z = radioOptions.isGroupGiftSelected;
            boolean z2 = radioOptions.isGroupGiftEnabled;
            AnnotatedText annotatedText = radioOptions.groupGiftText;
            boolean stateChanged = composer.changed(radioOptions);
            Object rememberedValue = composer.rememberedValue();
            if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new EventFormLambda(radioOptions, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            MarkAsPurchasedProductOverlayUi.reserveGroupGiftSection(z, z2, annotatedText, (Function1) rememberedValue, composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-84169313);
            composer.endReplaceableGroup();
        }
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content lambda for a shipping overlay: an outer column holding an icon button and an
 * inner padded column with the title, info bullets, a full-width button, a footnote and spacers.
 * It emits layout nodes by hand, so each startReusableNode has a matching endNode, and the setters
 * run in a fixed order between them. onClick is used twice, wrapped in a remembered action for the
 * icon button and passed directly to the text button, while content supplies the title resource
 * and the footnote.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shipping.ShippingOverlayComposables;
import st.babyli.babylist.feature.shipping.ShippingOverlayScreen;

public final class ShippingOverlayComposable implements Function3 {
    public final Function0 onClick;
    public final ShippingOverlayScreen.State content;

    public ShippingOverlayComposable(Function0 function0, ShippingOverlayScreen.State cVar) {
        this.onClick = function0;
        this.content = cVar;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When the change flags show nothing to redo, the whole body is skipped and the previous
        // output is kept through skipToGroupEnd.
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            // Trace start and trace end are guarded by the same check, so tracing brackets exactly
            // the emitted body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(677296772, iIntValue, -1, "st.babyli.babylist.feature.shipping.ShippingOverlayContent.<anonymous> (ShippingOverlay.kt:100)");
            }
            Modifier modifierF = PaddingValues.withState(Modifier.Companion, PaddingValues.rememberState(0, 0, 1, composer), true);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int iB = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap itemFactory2O = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer, modifierF);
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // A node cannot be emitted without an applier, so invalidApplier is called before
            // anything is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and the setters below update it in place.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, itemFactory2O, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // The composite key hash is the hashCode of the long key read before the node started.
            ComposerSetters.set(composer, Integer.valueOf(iB), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, modifierC, ComposeUiNode.Companion.getSetModifier());
            Function0 function0 = this.onClick;
            // The wrapper is rebuilt only when onClick changes or nothing is remembered yet, so
            // recompositions with the same callback keep one action instance.
            boolean zM = composer.changed(function0);
            Object objY = composer.rememberedValue();
            if (zM || objY == Composer.Companion.getEmpty()) {
                objY = new DelegatingAction(1, function0);
                composer.updateRememberedValue(objY);
            }
            // The icon button is placed through a start-aligned padding modifier and draws the
            // shared icon content.
            IconButton.render((Function0) objY, PaddingModifiers.padding(new PaddingValues2(Alignment.Companion.getStart()), 0.0f, 4.0f, 4.0f, 0.0f, 9), false, null, null, null, PaddingModifiers.iconContent, composer, 1572864, 60);
            Modifier modifierJ = PaddingModifiers.padding(Modifier.Companion, 20.0f, 16.0f, 20.0f, 0.0f, 8);
            // The inner column reuses the same node factory but takes a fresh measure policy, key
            // hash and locals, because it is a separate node inside the outer one.
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int iB2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap itemFactory2O2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierKt.materializeModifier(composer, modifierJ);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, itemFactory2O2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // Unlike the outer node, this node sets its key hash and apply check through a single
            // helper call.
            ComposerHelpers.setKeyAndApply(iB2, composer, NodeChangeListener.Presets.DepthSetterLambda2, composer, NodeChangeListener.Presets.ApplyCheckLambda2);
            ComposerSetters.set(composer, modifierC2, ComposeUiNode.Companion.getSetModifier());
            ShippingOverlayScreen.State cVar = this.content;
            // The title text comes from the state's string resource and is styled as a bold
            // heading in the palette's primary text colour.
            String title = StringResources_androidKt.stringResource(cVar.titleRes, composer, 0);
            TextStyle2 titleStyle = FontWeights.bold(ColorTokens2.heading);
            ThemeColors.Palette palette = ThemeColors.palette;
            Text.render(title, null, palette.primaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
            SpacerLayout.vertical(24.0f, composer, 0);
            ShippingOverlayComposables.InfoBullets(cVar, composer, 0);
            SpacerLayout.vertical(8.0f, composer, 0);
            // This button calls onClick directly rather than through the remembered wrapper, and
            // it fills the full width.
            BLButtonKt.BLTextButton(StringResources_androidKt.stringResource(R.string.compose_content_lambda2_button_text, composer, 0), ButtonSize.Large.INSTANCE, ButtonDefaults2.Secondary.INSTANCE, function0, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), false, null, null, null, composer, 25008, 480);
            SpacerLayout.vertical(16.0f, composer, 0);
            String str = cVar.footnote;
            // The footnote uses the caption style with only its colour replaced by the palette's
            // secondary text colour.
            TextStyle2 textStyleB = TextStyle2.copy(ColorTokens2.caption, palette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214);
            StyledText.render(str, null, textStyleB, 0, composer, 0, 10);
            SpacerLayout.vertical(40.0f, composer, 0);
            // The first endNode closes the inner column and the second closes the outer one;
            // reversing or dropping either call would unbalance the composer.
            composer.endNode();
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

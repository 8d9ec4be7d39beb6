/*
 * Bottom-sheet row content for a surprise-gift notice. It emits one full-width column node with 16
 * of padding. Inside, from top to bottom: an open-gift image, a bold heading, a description naming
 * the recipient, a secondary not-interested button and a primary got-it button, with spacers of
 * 16, 8, 24 and 12 between them. The dismiss callback goes straight to the first button. The
 * second button gets a remembered close action built from the scope, sheet state and close
 * callback.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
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

import st.babyli.babylist.R;

public final class SurpriseGiftContent implements Function3 {
    public final String recipientName;
    public final Function0 onDismiss;
    public final DataProvider2 sheetState;
    public final ContextProvider scope;
    public final Function0 onClose;

    public SurpriseGiftContent(String recipientName, Function0 onDismiss, DataProvider2 sheetState, ContextProvider scope, Function0 onClose) {
        this.recipientName = recipientName;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        rowScope.getClass();
        // Masking with 17 keeps bits 0 and 4. When the result is exactly 16, the whole body is
        // skipped and the composer jumps to the group end.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1735528276, intValue, -1, "st.babyli.babylist.feature.gifttracker.SurpriseGiftContent.<anonymous> (SurpriseGiftBottomSheetOverlay.kt:66)");
            }
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.AlignmentConstants.horizontalAlignment, composer, 0);
            // The composite key hash, the current locals and the materialized modifier are
            // gathered before the node starts. The setters below then write them into that node.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, PaddingModifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16.0f, 0.0f, 2));
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactoryRef = ComposeUiNode.Companion.getConstructor();
            // With no applier, invalidApplier reports the error. The throw null after it is
            // reached only if that call returns.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // While inserting, a new layout node is created from the factory. Otherwise the node
            // already in this slot is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactoryRef);
            } else {
                composer.useNode();
            }
            // Writes the measure policy, locals, key hash and modifier onto the node. reconcile
            // runs the deactivated-node assertion between the key hash and the modifier.
            ComposerSetters.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_gift_open, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            SpacerLayout.spacer(16.0f, composer, 0);
            Text.text(StringResources_androidKt.stringResource(R.string.surprise_gift_heading, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, FontWeights.bold(ColorTokens2.heading), composer, 0, 0, 131070);
            SpacerLayout.spacer(8.0f, composer, 0);
            // The recipient name fills the single format argument of the description string.
            Text.text(StringResources.formattedStringResource(R.string.surprise_gift_desc, new Object[]{recipientName}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.body, composer, 0, 0, 131070);
            SpacerLayout.spacer(24.0f, composer, 0);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            String stringResource = StringResources_androidKt.stringResource(R.string.action_not_interested, composer, 0);
            ButtonSize.Secondary secondaryType = ButtonSize.Secondary.INSTANCE;
            ButtonDefaults2.Standard buttonSize = ButtonDefaults2.Standard.INSTANCE;
            BLButtonKt.BLTextButton(stringResource, secondaryType, buttonSize, onDismiss, fillMaxWidth, false, null, null, null, composer, 25008, 480);
            SpacerLayout.spacer(12.0f, composer, 0);
            Modifier fillMaxWidth2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.action_got_it_thanks, composer, 0);
            ButtonSize.Primary primaryType = ButtonSize.Primary.INSTANCE;
            // Uses the non-short-circuit operator so that all three changed checks run and record
            // their slots on every pass. With || a true early check would skip the later ones and
            // misalign the composer's slots.
            boolean changed = composer.changed(sheetState) | composer.changedInstance(scope) | composer.changed(onClose);
            Object rememberedValue = composer.rememberedValue();
            // The close action is rebuilt on first composition, when the slot still holds the
            // empty marker, or when any of its three inputs changed. Otherwise the stored instance
            // is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CloseSheetAction(scope, sheetState, onClose);
                composer.updateRememberedValue(rememberedValue);
            }
            BLButtonKt.BLTextButton(stringResource2, primaryType, buttonSize, (Function0) rememberedValue, fillMaxWidth2, false, null, null, null, composer, 25008, 480);
            // endWithSpacer adds the final 24 spacer and closes the column. Its result decides
            // whether the trace end event runs.
            if (ColumnEndings.endWithSpacer(24.0f, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

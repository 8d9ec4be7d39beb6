package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetScreen;

public final class ReturnInfoComposable implements Function3 {
    public final ReturnInfoBottomSheetScreen.State info;

    public ReturnInfoComposable(ReturnInfoBottomSheetScreen.State state) {
        this.info = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final ColumnBlockScope columnScope = (ColumnBlockScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-104725350, intValue, -1, "st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoContent.<anonymous> (ReturnInfoBottomSheetOverlay.kt:73)");
            }
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            final Modifier then = PaddingModifiers.padding(fillMaxWidth, 16.0f, 0.0f, 2);
            final LayoutPolicy col = ColumnLayout.columnPolicy(Arrangements.start, AlignmentConstants.start, composer, 0);
            final int keyHash = Long.hashCode(ComposerHelpers.compositeKey(composer));
            final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, then);
            ComposeUiNode.Companion.getClass();
            final Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposerHelpers.reportInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, col, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            ReturnInfoBottomSheetScreen.State info = this.info;
            SpacerLayout.spacer(8.0f, composer, 0);
            int i = 131070;
            Text.styled(StringResources_androidKt.stringResource(R.string.return_sheet_title, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, FontWeights.emphasized(ColorTokens2.heading), composer, 0, 0, i);
            SpacerLayout.spacer(24.0f, composer, 0);
            Text.body(info.info, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524286);
            SpacerLayout.spacer(24.0f, composer, 0);
            Text.styled(StringResources_androidKt.stringResource(R.string.return_sheet_support_title, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, FontWeights.tinted(ColorTokens2.subheading, ThemeColors.PrimaryPalette.secondary), composer, 0, 0, i);
            SpacerLayout.spacer(4.0f, composer, 0);
            Text.styled(info.email, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.body, composer, 0, 0, i);
            SpacerLayout.spacer(24.0f, composer, 0);
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            String emailLabel = StringResources_androidKt.stringResource(R.string.return_sheet_email_button, composer, 0);
            final ButtonSize.Primary size = ButtonSize.Primary.INSTANCE;
            final ButtonDefaults2.Standard colors = ButtonDefaults2.Standard.INSTANCE;
            boolean changed = composer.changed(info);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // the click handlers are remembered and rebuilt only when the state changes
            if (changed || remembered == empty) {
                remembered = new NavigationActionInvoker(info, 3);
                composer.updateRememberedValue(remembered);
            }
            AppButtons.textButton(emailLabel, size, colors, (Function0) remembered, modifier, false, ByteStringEscaper.composableLambda, null, null, composer, 1597872, 416);
            SpacerLayout.spacer(12.0f, composer, 0);
            Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.gifttracker_cancel, composer, 0);
            ButtonSize.Secondary size2 = ButtonSize.Secondary.INSTANCE;
            boolean changed2 = composer.changed(info);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new ScreenActionFunction2(info, 2);
                composer.updateRememberedValue(remembered2);
            }
            AppButtons.textButton(cancelLabel, size2, colors, (Function0) remembered2, modifier2, false, null, null, null, composer, 25008, 480);
            if (TrailingSpacer.placeAndIsTracing(24.0f, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

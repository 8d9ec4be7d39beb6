/*
 * Composable content for a birth-announcement view state: a full-width padded row, centred
 * vertically, holding two equal-weight text buttons with a 12-unit space between them. The first
 * is a primary button; the second is a secondary button that is enabled only when the state is not
 * disabled. Each button has a click action that is remembered against the state. When the composer
 * reports that nothing has changed, the whole body is skipped and the earlier row stays as it was.
 */
package unnamed;

import androidx.compose.ui.Alignment;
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
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;

public final class BirthAnnouncementContent2 implements Function2 {
    public final BirthAnnouncementScreen.ScreenState.ViewAnnouncementState state;

    public BirthAnnouncementContent2(BirthAnnouncementScreen.ScreenState.ViewAnnouncementState viewAnnouncementState) {
        this.state = viewAnnouncementState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The first argument is false only when changed & 3 equals 2; for example, changed = 2
        // lets the composer skip, while 0 or 3 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace start here is paired with traceEventEnd before returning; both run
                // only while a trace is in progress.
                ComposerKt.traceEventStart(-209674312, changed, -1, "st.babyli.babylist.feature.birthannouncement.ViewUi.<anonymous> (BirthAnnouncementUi.kt:430)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            float weight = 1.0F;
            Modifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F, 16.0F);
            ColumnLayout2 rowColumnMeasurePolicy = ColumnAlignment.measurePolicy(Arrangement.Start, Alignment.Companion.getCenterVertically(), composer, 48);
            // The key hash, composition locals and materialized modifier are collected before the
            // node starts and are written into it below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap dispatcherProvider = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot build nodes, so invalidApplier is called and
            // the throw stops the method.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Creates the row node on first composition and reuses the existing one later;
            // everything up to endNode becomes a child of this node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // Each set call hands one value to the matching ComposeUiNode setter for the current
            // node; reconcile runs the deactivated-node assertion between the key hash and the
            // modifier.
            ComposerSetters.set(composer, rowColumnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, dispatcherProvider, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, composed, ComposeUiNode.Companion.getSetModifier());
            String string = StringResources_androidKt.stringResource(R.string.birth_announcement_content2_string, composer, 0);
            ButtonSize.Primary primarySize = ButtonSize.Primary.INSTANCE;
            ButtonDefaults2.ButtonColors buttonColors = ButtonDefaults2.ButtonColors.INSTANCE;
            BirthAnnouncementScreen.ScreenState.ViewAnnouncementState state = this.state;
            // The primary action is rebuilt only when the state differs from the last composition
            // or the slot is still empty, so the button otherwise keeps the same callback
            // instance.
            boolean c = composer.changed(state);
            Object y = composer.rememberedValue();
            EmptyMarker empty = Composer.Companion.getEmpty();
            if (c || y == empty) {
                y = new ViewAnnouncementClickAction(state, 0);
                composer.updateRememberedValue(y);
            }
            Function0 function0 = (Function0) y;
            if (!(1.0F > 0.0)) {
                LayoutPreconditions.checkArgument("invalid weight; must be greater than zero");
            }
            // Both buttons get weight 1 with fill on, so they split the row width equally around
            // the spacer.
            BLButtonKt.BLTextButton(string, primarySize, buttonColors, function0, new RowWeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, null, null, null, composer, 432, 480);
            SpacerLayout.horizontalSpace(12.0F, composer, 0);
            String string2 = StringResources_androidKt.stringResource(R.string.string, composer, 0);
            ButtonSize.Secondary secondarySize = ButtonSize.Secondary.INSTANCE;
            // Only the secondary button reads isDisabled; it is enabled when that flag is false.
            boolean enabled = !state.isDisabled;
            if (!(1.0F > 0.0)) {
                LayoutPreconditions.checkArgument("invalid weight; must be greater than zero");
            }
            RowWeightModifier weightModifier = new RowWeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            // Remembered slots are matched by call order, so this block must stay after the
            // primary button's block to keep each action in its own slot.
            boolean c2 = composer.changed(state);
            Object lazyInitializer = composer.rememberedValue();
            if (c2 || lazyInitializer == empty) {
                lazyInitializer = new LazyInitializer(state, 1);
                composer.updateRememberedValue(lazyInitializer);
            }
            BLButtonKt.BLTextButton(string2, secondarySize, buttonColors, (Function0) lazyInitializer, weightModifier, enabled, null, null, null, composer, 432, 448);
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

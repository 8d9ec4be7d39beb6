/*
 * Composable content for a delete-event confirmation overlay. Inside a padded column it shows a
 * message naming the event, a full-width destructive delete button and a full-width secondary
 * cancel button, separated by fixed spacers. The column's layout node is built by hand through the
 * Composer: the node is created or reused, then its measure policy, composition locals, key hash
 * and modifier are set before the children are emitted. The delete callback is wrapped in a
 * remembered DeferredAction that is rebuilt only when the onDelete instance changes, while the
 * cancel callback is passed through directly.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerEvent;

public final class DeleteEventConfirmationContent
        implements Function3 {

    public final ShowerEvent event;
    public final ConsumerAdapter onDelete;
    public final Function0 onCancel;

    public DeleteEventConfirmationContent(ShowerEvent event,
                                          ConsumerAdapter onDelete, Function0 onCancel) {
        this.event = event;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OverlayContentScope contentScope = (OverlayContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();

        contentScope.getClass();
        // The first argument is false only when bits 0 and 4 of the flags read exactly 16 (for
        // example intValue 16 or 48), which lets the composer skip this body; values such as 0 or
        // 17 give true and the body runs.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1241565109, intValue, -1, "st.babyli.babylist.feature.menu.child.shower.collection.DeleteEventConfirmationOverlay.Content.<anonymous> (DeleteEventConfirmationOverlay.kt:54)");
            }
            Modifier paddedModifier = PaddingModifiers.padding(
                    Modifier.Companion,
                    16.0F, 0.0F, 2);
            // Column measure policy that stacks the children from the top.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.m,
                    composer, 0);
            // The composite key hash is folded from a long to an int before it is stored on the
            // node.
            int hashCode = Long.hashCode(ComposableHelpers.compositeKeyHash(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // A node can only be built with an applier; if the helper returns, throw null raises a
            // NullPointerException, so the node is never started without one.
            if (composer.getApplier() == null) {
                ComposableHelpers.invalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // While inserting, a new layout node is created from the factory; on recomposition the
            // existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // These setters update the current node, so they must come after createNode or useNode
            // and before any child content is emitted.
            ComposerSetters.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The children, in order, are an 8 spacer, the message, a 24 spacer, the delete
            // button, a 12 spacer, the cancel button and a closing 24 spacer.
            SpacerLayout.vertical(8.0F, composer, 0);
            // The event name is the only format argument of the confirmation string, and the text
            // is rendered in the body style.
            Text.compose(StringResources.formatted(R.string.delete_event_confirmation_content,
                    new Object[]{this.event.eventName},
                    composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ColorTokens2.bodyStyle, composer, 0, 0, 131070);
            SpacerLayout.vertical(24.0F, composer, 0);
            Modifier deleteModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The delete button's label is read from the string resource theme_override.
            String deleteLabel = StringResources_androidKt.stringResource(R.string.theme_override, composer, 0);
            ButtonSize.Destructive size = ButtonSize.Destructive.INSTANCE;
            ButtonScale.Regular colors = ButtonScale.Regular.INSTANCE;
            ConsumerAdapter onDeleteAction = this.onDelete;
            // Remember pattern: the stored DeferredAction is reused across recompositions and
            // replaced only when onDelete is a different instance or nothing has been stored yet,
            // so BLButton keeps receiving the same callback object.
            boolean changed = composer.changedInstance(onDeleteAction);
            Object cached = composer.rememberedValue();
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new DeferredAction(onDeleteAction, 3);
                composer.updateRememberedValue(cached);
            }
            // Both buttons share the Regular scale; delete uses the Destructive size and cancel
            // uses the Secondary size.
            BLButtonKt.BLButton(deleteLabel, size, colors, (Function0) cached, deleteModifier, false, null, null, null, composer, 25008, 480);
            SpacerLayout.vertical(12.0F, composer, 0);
            Modifier cancelModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Cancel hands onCancel to the button directly, without remembering it, and takes its
            // label from confirm_label.
            BLButtonKt.BLButton(StringResources_androidKt.stringResource(R.string.confirm_label, composer, 0), ButtonSize.Secondary.INSTANCE, colors, this.onCancel, cancelModifier, false, null, null, null, composer, 25008, 480);
            // Emits the closing 24 spacer and ends the column; only a true result leads to
            // traceEventEnd, which pairs with the traceEventStart above.
            if (SpacerClose.spaceAndEnd(24.0F, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the earlier output of this group stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composes the recipient name form as a column holding a top spacer, the first name field, a
 * spacer, a padded divider and the guest display section. The body runs only when the Composer
 * says the group must execute; otherwise it skips to the group's end. The node is set up in a
 * fixed order: start a reusable node, create or reuse it, then set the measure policy, composition
 * locals, key hash and modifier, and finally end the node. Callbacks for the two inputs are
 * remembered and rebuilt only when the screen state changes.
 */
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

import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameScreen;
import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameUiKt;

public final class RecipientNameContent implements Function3 {
    public final EditRecipientNameScreen.State screen;

    public RecipientNameContent(EditRecipientNameScreen.State screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer s = (Composer) obj2;
        int i = (Integer) obj3;

        scope.getClass();
        // The first argument is false only when bit 4 is set and bit 0 is clear. For example, i=16
        // gives false, while i=17 or i=0 gives true. Bit 0 is passed as well.
        if (s.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace starts only while a trace is active and is paired with traceEventEnd
                // at the end of the body.
                ComposerKt.traceEventStart(-905552540, i, -1, "st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameUi.<anonymous> (EditRecipientNameUi.kt:44)");
            }

            // Top arrangement and start alignment stack the children from the top, aligned to the
            // start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), s, 0);
            // Long.hashCode folds the 64-bit composite key hash into the int that the node setter
            // takes.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(s, 0));
            CompositionLocalMap localScope = s.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(s, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();

            // No node can be emitted without an applier. invalidApplier reports this, and throw
            // null marks the path as never continuing.
            if (s.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            s.startReusableNode();

            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (s.getInserting()) {
                s.createNode(composeNodeFactory);
            } else {
                s.useNode();
            }

            ComposerSetters.set(s, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());

            ComposerSetters.set(s, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            ComposerSetters.set(s, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());

            ComposerSetters.reconcile(s, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

            ComposerSetters.set(s, materializedModifier, ComposeUiNode.Companion.getSetModifier());

            SpacerKt.spacer(24.0F, s, 0);

            String firstName = screen.firstName;
            String firstNameError = screen.firstNameError;

            boolean firstNameChanged = s.changed(screen);
            Object firstNameCallback = s.rememberedValue();
            Object empty = Composer.Companion.getEmpty();

            // The callback is rebuilt when the screen state changed or nothing has been remembered
            // yet, so later compositions with the same state reuse the same lambda.
            if (firstNameChanged || firstNameCallback == empty) {
                firstNameCallback = new RecipientNameChangeHandler(screen, 0);
                s.updateRememberedValue(firstNameCallback);
            }

            EditRecipientNameUiKt.FirstNameField(firstName, firstNameError, (Function1) firstNameCallback, s, 0);
            SpacerKt.spacer(12.0F, s, 0);

            DividerKt.horizontalDivider(PaddingModifiers.padding(modifierCompanion, 16.0F, 0.0F, 2), 1.0F, ButtonDefaults.colors.outlineColor.value, s, 0, 0);
            boolean isNameVisible = screen.isNameVisible;

            // A separate changed check keeps this callback in its own remembered slot, paired with
            // the rememberedValue read just after it.
            boolean visibilityChanged = s.changed(screen);
            Object visibilityCallback = s.rememberedValue();

            if (visibilityChanged || visibilityCallback == empty) {
                visibilityCallback = new MultiStepHandler(screen, 3);
                s.updateRememberedValue(visibilityCallback);
            }

            EditRecipientNameUiKt.GuestDisplayViewSection(isNameVisible, (Function1) visibilityCallback, s, 0);
            // Closes the column node opened by startReusableNode, after all children have been
            // emitted into it.
            s.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the group need not execute, the Composer skips it and keeps the previous
            // content.
            s.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

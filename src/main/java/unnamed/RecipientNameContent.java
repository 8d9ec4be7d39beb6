package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameScreen;
import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameUiKt;

/**
 * Column content of the recipient-name editor: spacer, first-name field, spacer, divider, then the
 * guest-display section.
 */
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
        // Skips the body only when the change bits have 16 set and 1 clear; otherwise it composes.
        if (s.shouldExecute(i & 1, (i & 17) != 16)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-905552540, i, -1, "st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameUi.<anonymous> (EditRecipientNameUi.kt:44)");
            }

            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.AlignmentConstants.Start, s, 0);
            int compositeKeyHash = Long.hashCode(ComposerKt.currentCompositeKeyHash(s));
            ItemFactory2 localScope = s.currentLocalScope();
            Modifier2.ModifierCompanion modifierCompanion = Modifier2.ModifierCompanion.INSTANCE;
            Modifier2 materializedModifier = ModifierLayout.materialize(s, modifierCompanion);
            NodeChangeListener.presets.getClass();
            ComposeNodeFactory composeNodeFactory = NodeChangeListener.Presets.NodeFactoryRef;

            // A node cannot be emitted without an applier; throwApplierNull throws, and the throw
            // after it never runs.
            if (s.currentApplier() == null) {
                ComposerKt.throwApplierNull();
                throw null;
            }

            s.startReusableNode();

            // A node is created only on first insertion; recompositions reuse the existing one
            // before the setters update it.
            if (s.inserting()) {
                s.createNode(composeNodeFactory);
            } else {
                s.useNode();
            }

            ComposerSetters.set(s, measurePolicy, NodeChangeListener.Presets.ModifierSetterLambda2);

            ComposerSetters.set(s, localScope, NodeChangeListener.Presets.PointerSetterLambda2);

            ComposerSetters.set(s, compositeKeyHash, NodeChangeListener.Presets.DepthSetterLambda2);

            ComposerSetters.setEmpty(s, NodeChangeListener.Presets.ApplyCheckLambda2);

            ComposerSetters.set(s, materializedModifier, NodeChangeListener.Presets.SemanticsSetterLambda2);

            SpacerKt.spacer(24.0F, s, 0);

            String firstName = screen.firstName;
            String firstNameError = screen.firstNameError;

            boolean firstNameChanged = s.changed(screen);
            Object firstNameCallback = s.rememberedValue();
            Object empty = Composer.COMPANION.EMPTY;

            // The callback is rebuilt only when screen changed or nothing was remembered yet, so
            // recompositions otherwise pass the same instance.
            if (firstNameChanged || firstNameCallback == empty) {
                firstNameCallback = new RecipientNameChangeHandler(screen, 0);
                s.updateRememberedValue(firstNameCallback);
            }

            EditRecipientNameUiKt.FirstNameField(firstName, firstNameError, (Function1) firstNameCallback, s, 0);
            SpacerKt.spacer(12.0F, s, 0);

            DividerKt.horizontalDivider(PaddingModifiers.padding(modifierCompanion, 16.0F, 0.0F, 2), 1.0F, ButtonDefaults.colors.outlineColor.value, s, 0, 0);
            boolean isNameVisible = screen.isNameVisible;

            boolean visibilityChanged = s.changed(screen);
            Object visibilityCallback = s.rememberedValue();

            // Same remembering rule as the first-name callback.
            if (visibilityChanged || visibilityCallback == empty) {
                visibilityCallback = new MultiStepHandler(screen, 3);
                s.updateRememberedValue(visibilityCallback);
            }

            EditRecipientNameUiKt.GuestDisplayViewSection(isNameVisible, (Function1) visibilityCallback, s, 0);
            // Must stay balanced with the node and group started above.
            s.endGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            s.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body of the wishlist edit name-and-birthday screen. A loading dialog appears while
 * the state is loading, and an unsaved-changes dialog appears when the state asks for it. Below
 * them a padded, full-width column is emitted by hand, holding an image, a bold title, the name
 * field and a date picker. Every callback given to the dialogs and the picker is remembered. It is
 * rebuilt only when the state object changes or nothing has been stored yet. The order of
 * rememberedValue calls must therefore stay the same across recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.time.Month;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayUiKt;

public final class WishlistEditContentLambda implements Function3 {

    public final WishlistEditNameAndBirthdayScreen.State screenState;

    public WishlistEditContentLambda(WishlistEditNameAndBirthdayScreen.State state) {
        this.screenState = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentScope contentScope = (ContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // getClass() makes a null scope fail early. The scope itself is not used again.
        contentScope.getClass();
        // Composition is skipped when the flags show no change and the force bit is clear; the
        // else branch then calls skipToGroupEnd.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1258463172, flags, -1, "st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayUi.<anonymous> (WishlistEditNameAndBirthdayUi.kt:42)");
            }
            WishlistEditNameAndBirthdayScreen.State state = this.screenState;
            // Both branches open a replaceable group with its own key, even the empty one. This
            // keeps later slots in the same place when isLoading toggles.
            if (state.isLoading) {
                composer.startReplaceableGroup(106862231);
                LoadingDialogKt.loadingDialog(null, null, composer, 0, 3);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(106899710);
                composer.endReplaceableGroup();
            }
            boolean showUnsavedChangesModal = state.showUnsavedChangesModal;
            // Sentinel for the first composition; rememberedValue returns it when nothing has been
            // stored in that slot.
            ComposerEmpty empty = Composer.Companion.getEmpty();
            if (showUnsavedChangesModal) {
                composer.startReplaceableGroup(106953123);
                // Each callback is rebuilt and stored when the state changed or its slot is empty;
                // otherwise the stored instance is reused.
                boolean changed = composer.changed(state);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ErrorHandler2(state, 3);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changed(state);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new StateActionThunk(state, 4);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                boolean changed3 = composer.changed(state);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new StateCallbackThunk(state, 4);
                    composer.updateRememberedValue(remembered3);
                }
                // The three remembered callbacks are passed in the order they were created.
                UnsavedChangesDialog.unsavedChangesDialog(function0, function02, (Function0) remembered3, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(107225086);
                composer.endReplaceableGroup();
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // One 16-unit value is used for the column padding, the title's symmetric padding and
            // both spacers.
            float f = 16;
            // The width is filled first and padding is applied on all sides after that, so the
            // content is inset inside the full width.
            Modifier paddedModifier = PaddingModifiers.paddingAll(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), f);
            // Children are placed in a column from the top, aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementConstants.Top, AlignmentConstants.Companion.Start, composer, 48);
            // The key hash, composition locals and materialized modifier are all read before the
            // node starts, then written into it by the setters below.
            int hashCode = Long.hashCode(ComposeNodes.currentKeyHash(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier is reported through invalidApplier; the throw after it ends this
            // path.
            if (composer.getApplier() == null) {
                ComposeNodes.invalidApplier();
                throw null;
            }
            composer.startNode();
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters store the measure policy, locals, key hash and modifier on the node. The
            // reconcile step sits between the key hash and the modifier.
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The image is drawn from a drawable resource with a null content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.wishlist_edit_content_lambda, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            Modifier titleModifier = PaddingModifiers.paddingSymmetric(modifierCompanion, 0.0f, f, 1);
            String title = StringResources_androidKt.stringResource(R.string.wishlist_edit_content_lambda_title, composer, 0);
            TextStyle2 textStyle = FontWeights.bold(ColorTokens2.Large);
            Text.render(title, titleModifier, ThemeColors.PrimaryPalette.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
            Spacer.vertical(f, composer, 0);
            // The name field reads the same state object, so edits made there show up on the next
            // recomposition.
            WishlistEditNameAndBirthdayUiKt.nameTextField(state, composer, 0);
            Spacer.vertical(f, composer, 0);
            Month month = state.month;
            int year = state.year;
            Integer dayOfMonth = state.dayOfMonth;
            // The int year is boxed so that the picker receives day, month and year as objects;
            // the day may be null.
            Integer yearValue = year;
            boolean changed4 = composer.changed(state);
            Object remembered4 = composer.rememberedValue();
            // The day, month and year callbacks follow the same remember pattern and are passed in
            // that order.
            if (changed4 || remembered4 == empty) {
                remembered4 = new DayOfMonthLambda(state, 2);
                composer.updateRememberedValue(remembered4);
            }
            Function1 function1 = (Function1) remembered4;
            boolean changed5 = composer.changed(state);
            Object remembered5 = composer.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new MonthLambda(state, 1);
                composer.updateRememberedValue(remembered5);
            }
            Function1 function12 = (Function1) remembered5;
            boolean changed6 = composer.changed(state);
            Object remembered6 = composer.rememberedValue();
            if (changed6 || remembered6 == empty) {
                remembered6 = new YearLambda(state, 1);
                composer.updateRememberedValue(remembered6);
            }
            DatePicker.render(dayOfMonth, month, yearValue, function1, function12, (Function1) remembered6, null, false, null, composer, 100663302, 320);
            // Closes the node opened by startNode, after all children, including the date picker,
            // have been emitted.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the existing content is kept and the composer skips to the end
            // of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Row-scoped composable body for the resume-arrival-date screen. It fills the row's remaining
 * width with a padded column holding an image, a heading, a date picker and a "having multiples"
 * checkbox, then places a padded full-width text button after the column. Each of the three user
 * actions is a callback object built from the screen state and cached in the composer's remembered
 * slots, and it is rebuilt only when that state changes. The whole body is skipped when the flags
 * say nothing changed.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDateScreen;

public final class ArrivalDateContent implements Function3 {
    /**
     * Supplies the picker date, the formatted date string and the multiples flag, and is captured
     * by every callback below.
     */
    public final ResumeArrivalDateScreen.State state;

    public ArrivalDateContent(ResumeArrivalDateScreen.State state2) {
        this.state = state2;
    }

    @Override
    public final Object invoke(Object rowScopeInstance, Object composer, Object obj) {
        RowScopeInstance intrinsicMeasureScope = (RowScopeInstance) rowScopeInstance;
        Composer composer1 = (Composer) composer;
        // Fails fast with a NullPointerException if no row scope was passed.
        intrinsicMeasureScope.getClass();
        // When bits 1–2 (mask 0x6) of the flags are clear, the scope's change status is unknown,
        // so the composer is asked: 4 if it changed, 2 if not, ORed into the flags. For example,
        // flags 0 with an unchanged scope become 2.
        int arg2 = (((Integer) obj).intValue() & 0x6) == 0
                ? (composer1.changed(intrinsicMeasureScope) ? 4 : 2) | ((Integer) obj).intValue()
                : ((Integer) obj).intValue();
        // The body runs unless the flags masked by 0x13 equal exactly 18 (bits 1 and 4 set, bit 0
        // clear). Bit 0 is also passed as the force flag, so flags 19 still run.
        if (composer1.shouldExecute((arg2 & 0x13) != 18, arg2 & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(791827153, arg2, -1, "st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDateUi.<anonymous> (ResumeArrivalDateUi.kt:48)");
            }
            Modifier.Companion companion = Modifier.Companion;
            int i2 = 2;
            float f = 16.0f;
            // Weight 1 with fill true gives the column all remaining row space. The padding is 16
            // horizontally and 0 vertically, and the 2 is passed through unchanged.
            Modifier mod2 = PaddingModifiers.paddingSymmetric(intrinsicMeasureScope.weight(companion, 1.0f, true), f, 0.0f, i2);
            MeasurePolicy column10 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer1, 0);
            // The composite key hash, narrowed to an int, is written onto the new node below.
            int i3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap composerLocal10 = composer1.getCurrentCompositionLocalMap();
            Modifier mod = ComposedModifierKt.materializeModifier(composer1, mod2);
            ComposeUiNode.Companion.getClass();
            Function0 factory2 = ComposeUiNode.Companion.getConstructor();
            // A null applier cannot host a node, so composition stops here before any node is
            // started.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer1.startReusableNode();
            // On first composition a new node is created from the factory, and on recomposition
            // the existing node is reused. Either way, the five writes below must follow.
            if (composer1.getInserting()) {
                composer1.createNode(factory2);
            } else {
                composer1.useNode();
            }
            // Writes the measure policy, local map, key hash and materialized modifier onto the
            // current node through shared preset setters, before any children are emitted.
            Composer2.set(composer1, column10, NodeChangeListener.presets.ModifierSetterLambda2);
            Composer2.set(composer1, composerLocal10, NodeChangeListener.presets.PointerSetterLambda2);
            Composer2.set(composer1, i3, NodeChangeListener.presets.DepthSetterLambda2);
            Composer2.update(composer1, NodeChangeListener.presets.ApplyCheckLambda2);
            Composer2.set(composer1, mod, NodeChangeListener.presets.SemanticsSetterLambda2);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.screen_result_function, composer1, 0), null, SizeModifier.size(companion, 64.0f), null, null, 0.0f, null, composer1, 56, 120);
            SpacerLayout.spacer(4.0f, composer1, 0);
            Text.text(StringResources_androidKt.stringResource(R.string.arrival_date_content_07d4, composer1, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.textStyle, composer1, 0, 0, 131070);
            SpacerLayout.spacer(32.0f, composer1, 0);
            String string = StringResources_androidKt.stringResource(R.string.arrival_date_content_string, composer1, 0);
            ResumeArrivalDateScreen.State state2 = this.state;
            SimpleDate selectedDate = state2.pickerDate;
            String dateString = state2.dateString;
            long highlightColor = ButtonDefaults.theme.colors.highlight;
            // The date-selection callback is rebuilt only if the state changed or the slot is
            // still empty. Recompositions with the same state therefore hand the picker the same
            // instance.
            boolean skipArrivalDate = composer1.changed(state2);
            Object pickerDateTextFieldState = composer1.rememberedValue();
            ComposerEmpty composerEmpty = Composer.Companion.getEmpty();
            if (skipArrivalDate || pickerDateTextFieldState == composerEmpty) {
                pickerDateTextFieldState = new DateSelectedAction(state2, 1);
                composer1.updateRememberedValue(pickerDateTextFieldState);
            }
            DatePickerKt.datePicker(dateString, selectedDate, null, null, string, null, null, null, null, highlightColor, (Function1) pickerDateTextFieldState, composer1, 0, 492);
            SpacerLayout.spacer(16.0f, composer1, 0);
            // Remembered slots are read in call order, so the picker, checkbox and button
            // callbacks must keep this sequence.
            boolean z = state2.isHavingMultiples;
            boolean unselect = composer1.changed(state2);
            Object pickerDateTextFieldState2 = composer1.rememberedValue();
            if (unselect || pickerDateTextFieldState2 == composerEmpty) {
                pickerDateTextFieldState2 = new CheckedChangeAction(state2, 1);
                composer1.updateRememberedValue(pickerDateTextFieldState2);
            }
            InputControlsKt.checkboxAndLabel(null, null, z, (Function1) pickerDateTextFieldState2, StringResources_androidKt.stringResource(R.string.arrival_date_content, composer1, 0), ((ColorScheme.Palette) null).accent, CheckboxVariant.SECONDARY, null, false, composer1, 1572864, 387);
            // Closes the column. The button that follows is a sibling of the column inside the
            // row, not a child of it.
            composer1.endNode();
            Modifier mod8 = SizeKt.fillMaxWidth(companion, 1.0f);
            // Full width, padded by 16.
            Modifier mod7 = PaddingModifiers.padding(mod8, f);
            String string2 = StringResources_androidKt.stringResource(R.string.string_0621, composer1, 0);
            ButtonSize.Compact buttonSize = ButtonSize.Compact.INSTANCE;
            ButtonDefaults2.Plain type = ButtonDefaults2.Plain.INSTANCE;
            // The third remembered callback follows the same rule: a new click action only when
            // the state changed or nothing is stored yet.
            boolean showPrivacy = composer1.changed(state2);
            Object invoke = composer1.rememberedValue();
            if (showPrivacy || invoke == composerEmpty) {
                invoke = new ShowPrivacyAction(state2, 4);
                composer1.updateRememberedValue(invoke);
            }
            BLButtonKt.BLTextButton(string2, buttonSize, type, (Function0) invoke, mod7, false, null, null, null, composer1, 432, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer skips this group's recorded output.
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

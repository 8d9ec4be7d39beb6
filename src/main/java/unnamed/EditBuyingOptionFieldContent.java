/*
 * Compose content lambda that draws a switch form field's label as text, using the label style and
 * the muted neutral foreground color. The layout scope is only null-checked, while the composer
 * and the changed flags decide whether the body runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;

public final class EditBuyingOptionFieldContent implements Function3 {
    public final EditBuyingOptionScreen.FormField.SwitchFormField item;

    public EditBuyingOptionFieldContent(EditBuyingOptionScreen.FormField.SwitchFormField formField) {
        this.item = formField;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        layoutScope.getClass();
        // shouldExecute checks the changed flags. When it returns false, skipToGroupEnd keeps the
        // previous output and the label is not drawn again.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Trace start and end calls are paired and both guarded by isTraceInProgress, so
            // tracing adds no work when it is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1418187026, intValue, -1, "st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiSwitchField.<anonymous> (EditBuyingOptionUi.kt:175)");
            }
            String str = this.item.label;
            TextStyle2 textStyle2 = ColorTokens2.labelStyle;
            TextComposables.text(str, null, ThemeColors.neutralPalette.mutedForeground, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for the category dropdown composable. It captures every dropdown argument plus
 * two change-flag words, and each invoke with a Composer calls CategoryDropdown.Dropdown again
 * with the captured values. Nothing is recomputed or checked here: the options, the selection and
 * the callbacks are passed through exactly as given.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableRestarter implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    /**
     * selectedValue is untyped, so it can hold an option of any type; it is handed over without
     * checking that it appears in options.
     */
    public final Object selectedValue;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final Function3 itemContent;
    public final Function1 onValueChange;
    public final List options;
    public final BLDropdownColors colors;
    public final String placeholder;
    public final Function1 itemLabel;
    public final boolean isError;
    public final String helperText;
    public final String errorText;
    public final InteractionSource interactionSource;
    public final VisualTransformation visualTransformation;
    public final DropdownConfig config;
    /**
     * changed and changed1 are the two change-flag words for the dropdown call. They are stored
     * raw and are only adjusted when invoke runs.
     */
    public final int changed;
    public final int changed1;

    public ComposableRestarter(
            Modifier modifier,
            String label,
            boolean enabled,
            Object selectedValue,
            Function3 leadingContent,
            Function3 trailingContent,
            Function3 itemContent,
            Function1 onValueChange,
            List options,
            BLDropdownColors colors,
            String placeholder,
            Function1 itemLabel,
            boolean isError,
            String helperText,
            String errorText,
            InteractionSource interactionSource,
            VisualTransformation visualTransformation,
            DropdownConfig config,
            int changed,
            int changed1
    ) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.selectedValue = selectedValue;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.itemContent = itemContent;
        this.onValueChange = onValueChange;
        this.options = options;
        this.colors = colors;
        this.placeholder = placeholder;
        this.itemLabel = itemLabel;
        this.isError = isError;
        this.helperText = helperText;
        this.errorText = errorText;
        this.interactionSource = interactionSource;
        this.visualTransformation = visualTransformation;
        this.config = config;
        this.changed = changed;
        this.changed1 = changed1;
    }

    // Re-invokes the dropdown with the captured arguments and updated change flags.
    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(
            Object arg0,
            Object arg1
    ) {
        // The Integer argument is only null-checked by the getClass call below; the flag words
        // come from the stored fields instead.
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Only the first word gets its low bit set before updateChangedFlags, so changed 0 becomes
        // 1. The second word goes through updateChangedFlags unchanged, and both are passed last,
        // in the order they were captured.
        int v2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int v1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // All eighteen captured values go in constructor order, followed by the composer and the
        // two flag words; reordering them here would send values to the wrong parameters.
        CategoryDropdown.Dropdown(
                this.modifier,
                this.label,
                this.enabled,
                this.selectedValue,
                this.leadingContent,
                this.trailingContent,
                this.itemContent,
                this.onValueChange,
                this.options,
                this.colors,
                this.placeholder,
                this.itemLabel,
                this.isError,
                this.helperText,
                this.errorText,
                this.interactionSource,
                this.visualTransformation,
                this.config,
                composer,
                v2,
                v1
        );
        return Unit.INSTANCE;
    }
}

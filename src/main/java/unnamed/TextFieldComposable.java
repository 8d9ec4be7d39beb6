/*
 * Replays one call to the tjg.a text field composable. It stores every argument, including both
 * flag ints. When invoked with a Composer, it calls tjg.a again with the same values and flags
 * refreshed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;

public final class TextFieldComposable implements Function2 {
    public final hng mode;
    public final CharSequence text;
    public final Function2 innerContent;
    public final bkg.b alignment;
    public final Function3 labelContent;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean error;
    public final udb interactionSource;
    public final f4c padding;
    public final thg colors;
    public final ComposableLambda container;
    /**
     * Changed flags from the stored call; invoke sets the low bit before passing them on.
     */
    public final int changed;
    /**
     * Default-argument flags, passed through updateChangedFlags without the extra bit.
     */
    public final int changedDefaults;

    public TextFieldComposable(hng mode, CharSequence text, Function2 innerContent, bkg.b alignment, Function3 labelContent, Function2 leadingContent, Function2 trailingContent, boolean enabled, boolean singleLine, boolean error, udb interactionSource, f4c padding, thg colors, ComposableLambda container, int changed, int changedDefaults) {
        this.mode = mode;
        this.text = text;
        this.innerContent = innerContent;
        this.alignment = alignment;
        this.labelContent = labelContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.error = error;
        this.interactionSource = interactionSource;
        this.padding = padding;
        this.colors = colors;
        this.container = container;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a changed value of 0x10 becomes 0x11 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedDefaults);
        // The fourteen captured values go in field order, followed by the composer and the two
        // flag ints.
        tjg.a(this.mode, this.text, this.innerContent, this.alignment, this.labelContent, this.leadingContent, this.trailingContent, this.enabled, this.singleLine, this.error, this.interactionSource, this.padding, this.colors, this.container, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}

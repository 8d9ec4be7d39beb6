/*
 * Captures every argument of LabeledField.render so the call can be replayed later with a
 * Composer, as a Function2 that takes the composer and an Integer. The arguments reach render in
 * the same order the constructor received them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledComposable implements Function2 {
    public final String label;
    public final Function2 content;
    public final String contentDescription;
    public final InteractionHolder modifier;
    public final Factory textStyle;
    public final FieldColors colors;
    public final FloatSource shape;
    public final float elevation;
    public final int flags;
    public final boolean enabled;

    public LabeledComposable(String str, Function2 function2, String str2, FloatSource floatSource, boolean z, FieldColors fieldColors, Factory wallpaperURLFactory, InteractionHolder interactionHolder, float elevation, int i) {
        this.label = str;
        this.content = function2;
        this.contentDescription = str2;
        this.shape = floatSource;
        this.enabled = z;
        this.colors = fieldColors;
        this.textStyle = wallpaperURLFactory;
        this.modifier = interactionHolder;
        this.elevation = elevation;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags, with their lowest bit set, are passed through updateChangedFlags.
        // For example, captured 6 becomes 7 before the conversion.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LabeledField.render(this.label, this.content, this.contentDescription, this.shape, this.enabled, this.colors, this.textStyle, this.modifier, this.elevation, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for an annotated-text composable: it stores every argument of one
 * Text.annotatedText call plus two changed words and a default-flags word, and each invocation
 * repeats that call with the Composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextUpdateScope implements Function2 {
    public final AnnotatedText text;

    public final Modifier textModifier;

    public final long color;

    public final long fontSize;

    public final long lineHeight;

    public final TextAlign textStyle;

    public final long letterSpacing;

    public final int overflow;

    public final boolean softWrap;

    public final int maxLines;

    public final int minLines;

    public final Map inlineContent;

    public final Function1 onTextLayout;

    public final TextStyle colorProvider;

    public final int changed;

    public final int changed1;

    public final int defaultFlags;

    /**
     * p0 to p13 mirror Text.annotatedText's arguments in the order they are passed on; p14 and p15
     * are the changed words and p16 the default flags.
     */
    public TextUpdateScope(AnnotatedText p0, Modifier p1, long p2, long p3, long p4, TextAlign p5, long p6, int p7, boolean p8, int p9, int p10, Map p11, Function1 p12, TextStyle p13, int p14, int p15, int p16) {
        this.text = p0;
        this.textModifier = p1;
        this.color = p2;
        this.fontSize = p3;
        this.lineHeight = p4;
        this.textStyle = p5;
        this.letterSpacing = p6;
        this.overflow = p7;
        this.softWrap = p8;
        this.maxLines = p9;
        this.minLines = p10;
        this.inlineContent = p11;
        this.onTextLayout = p12;
        this.colorProvider = p13;
        this.changed = p14;
        this.changed1 = p15;
        this.defaultFlags = p16;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        int packedChanged1;
        int packedChanged;
        Composer composer = (Composer) obj;
        ((Integer) p1).intValue();
        // Only the first changed word gets bit 1 forced on before normalising; the second is
        // normalised as stored, and defaultFlags is passed through untouched.
        packedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        packedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Text.annotatedText(this.text, this.textModifier, this.color, this.fontSize, this.lineHeight, this.textStyle, this.letterSpacing, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.onTextLayout, this.colorProvider, composer, packedChanged, packedChanged1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

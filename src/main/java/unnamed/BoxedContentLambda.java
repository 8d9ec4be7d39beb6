package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxedContentLambda implements Function2 {
    public final int $$changed;
    public final Factory $brush;
    public final ComposableLambda $content;
    public final long $endColor;
    public final Modifier $modifier;
    public final BorderStyle $shape;
    public final long $startColor;
    public final float $strokeWidth;

    public BoxedContentLambda(BorderStyle borderStyle, Modifier modifier2, float f, Factory factory, long j, long j2, ComposableLambda composeLambda, int i) {
        this.$shape = borderStyle;
        this.$modifier = modifier2;
        this.$strokeWidth = f;
        this.$brush = factory;
        this.$startColor = j;
        this.$endColor = j2;
        this.$content = composeLambda;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BoxedContentKt.BoxedContent(this.$shape, this.$modifier, this.$strokeWidth, this.$brush, this.$startColor, this.$endColor, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Modifier2 modifier;
    public final Arrangements.HorizontalSpacing horizontalArrangement;
    public final Arrangements.VerticalSpacing verticalArrangement;
    public final int maxLines;
    public final OverflowPolicy overflow;
    public final ComposeLambda content;
    public final int changed;

    public ContentInvoker(Modifier2 modifier, Arrangements.HorizontalSpacing horizontalArrangement, Arrangements.VerticalSpacing verticalArrangement, int maxLines, OverflowPolicy overflow, ComposeLambda content, int changed) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListComposable.render(modifier, this.horizontalArrangement, this.verticalArrangement, maxLines, overflow, content, composer, flags);
        return Unit.INSTANCE;
    }
}

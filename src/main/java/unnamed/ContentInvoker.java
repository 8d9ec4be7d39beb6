package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Modifier modifier;
    public final Arrangements.HorizontalSpacing horizontalArrangement;
    public final Arrangements.VerticalSpacing verticalArrangement;
    public final int maxLines;
    public final OverflowPolicy overflow;
    public final ComposableLambda content;
    public final int changed;

    public ContentInvoker(Modifier modifier, Arrangements.HorizontalSpacing horizontalArrangement, Arrangements.VerticalSpacing verticalArrangement, int maxLines, OverflowPolicy overflow, ComposableLambda content, int changed) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListComposable.render(modifier, this.horizontalArrangement, this.verticalArrangement, maxLines, overflow, content, composer, flags);
        return Unit.INSTANCE;
    }
}

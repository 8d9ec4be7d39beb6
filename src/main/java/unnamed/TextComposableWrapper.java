/*
 * Recompose callback that calls EmptyState again with the text style lambda, modifier, title,
 * description, color and content captured when the scope was created.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableWrapper implements Function2 {
    public final ComposableLambda textStyle;
    public final Modifier modifier;
    public final String title;
    public final String description;
    public final long color;
    public final Function2 content;
    /**
     * The caller's changed flags; each re-invocation ORs them with 1 and passes them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed to EmptyState unchanged as its last argument.
     */
    public final int flags;

    public TextComposableWrapper(ComposableLambda textStyle, Modifier modifier, String title, String description, long color, Function2 content, int changed, int flags) {
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.title = title;
        this.description = description;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and ignored, so change information comes only from the
        // stored value: changed 4 goes in as updateChangedFlags(5).
        EmptyStateKt.EmptyState(this.textStyle, this.modifier, this.title, this.description, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}

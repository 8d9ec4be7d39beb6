/*
 * Restart callback that holds every argument of ListComposable.listContent and passes them back
 * when Compose recomposes this scope, so the list is redrawn with the same layout settings and
 * content.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;

public final class ComposeArgsLambda implements Function2 {
    public final ComposableLambdaImpl content;
    /**
     * Holds the horizontal arrangement despite its name; verticalAlignment likewise holds the
     * vertical arrangement.
     */
    public final Arrangement.Horizontal horizontalAlignment;
    public final int maxWidth;
    public final int minWidth;
    public final Alignment.Horizontal pickerAlignment;
    public final Arrangement.Vertical verticalAlignment;
    /**
     * changed is the caller's flag word and gets the force bit added at invoke; changedFlags is
     * forwarded untouched as the last argument.
     */
    public final int changed;
    public final int changedFlags;
    public final Modifier modifier;

    public ComposeArgsLambda(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Horizontal alignment, int minWidth, int maxWidth, ComposableLambdaImpl content, int changed, int changedFlags) {
        this.modifier = modifier;
        this.horizontalAlignment = horizontalArrangement;
        this.verticalAlignment = verticalArrangement;
        this.pickerAlignment = alignment;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        ((Integer) o2).getClass();
        Modifier modifier = this.modifier;
        // ORing in 1 sets the force bit, so listContent re-runs instead of skipping; a stored 0
        // reaches updateChangedFlags as 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListComposable.listContent(modifier, this.horizontalAlignment, this.verticalAlignment, this.pickerAlignment, this.minWidth, this.maxWidth, this.content, $composer, $changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}

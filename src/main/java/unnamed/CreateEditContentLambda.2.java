/*
 * Restart callback that re-renders the captured CreateEditContent with the composer when its
 * Compose scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditContent;

public final class CreateEditContentLambda implements Function2 {
    public final CreateEditContent content;
    public final int changedFlags;

    public CreateEditContentLambda(CreateEditContent content, int changedFlags) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The stored flags get the force bit, so render re-runs rather than skips; flags of 4
        // become 5 before updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        content.render($changed, $composer);
        return Unit.INSTANCE;
    }
}

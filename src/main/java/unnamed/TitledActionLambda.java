/*
 * Deferred draw call that renders an icon through BLIcons.SpilledMilk with a captured modifier,
 * long value and string. It uses flags derived from 1 rather than the incoming ones.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledActionLambda implements Function2 {
    public final String action;
    public final BLIcons oldContent;
    public final long state;
    public final Modifier viewModel;

    /**
     * The flags argument is not stored.
     */
    public TitledActionLambda(BLIcons oldContent, Modifier viewModel, long state, String action, int flags) {
        this.oldContent = oldContent;
        this.viewModel = viewModel;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.oldContent.SpilledMilk(this.viewModel, this.state, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Composable restart lambda that calls ShareButton again with the captured share option and
 * content callback, using the composer the runtime supplies.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenBodyLambda implements Function2 {
    public final Function0 content;
    public final ShareButtonOption state;

    public ScreenBodyLambda(ShareButtonOption shareOption2, Function0 function0, int i) {
        this.state = shareOption2;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the constant 1, the force bit, not from obj2, so each call asks
        // ShareButton to recompose.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareButtonKt.ShareButton(this.state, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

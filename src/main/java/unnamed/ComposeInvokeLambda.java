/*
 * Restart lambda that draws ActionContent again with the callback, modifier, options and
 * composable content it captured, using the composer handed to invoke().
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeLambda implements Function2 {
    public final Function0 callback;
    public final Modifier uiState;
    public final ContentOptions dataSource;
    public final ComposableLambda theme;
    public final int changedFlags;

    public ComposeInvokeLambda(Function0 function0, Modifier modifier2, ContentOptions contentOptions, ComposableLambda composeLambda, int flags) {
        this.callback = function0;
        this.uiState = modifier2;
        this.dataSource = contentOptions;
        this.theme = composeLambda;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The Integer given at recomposition is unboxed and dropped, and the saved mask with bit 0
        // set (for example 4 becomes 5) goes through updateChangedFlags instead.
        ActionContentKt.ActionContent(this.callback, this.uiState, this.dataSource, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

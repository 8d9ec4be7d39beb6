/*
 * Calls the snackbar dismiss composable for the held model, passing the captured flags with the
 * lowest bit ORed in through updateChangedFlags. The second invoke argument is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final SnackbarModel state;
    public final int changedFlags;

    public ComposableContentLambda2(SnackbarModel snackbarModel, int i) {
        this.state = snackbarModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        BLSnackbarKt.SnackbarDismiss(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Compose lambda that re-invokes the login fragment UI with the captured composable lambda state
 * and its click and dismiss callbacks. The runtime's changed mask only has to be non-null; a
 * packed constant 7 is passed instead, and the fourth constructor argument is dropped.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda14 implements Function2 {
    public final ComposableLambda state;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public ScreenContentLambda14(ComposableLambda lambdaState, Function0 onClick, Function0 onDismiss, int _unused) {
        this.state = lambdaState;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer lw = (Composer) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        int changed = ChangeFlags.packBits(7);
        LoginFragmentUiKt.loginFragmentUi(state, onClick, onDismiss, lw, changed);
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostUiKt;
import st.babyli.babylist.feature.registry.share.ShareRegistryUiKt;

// Calls one of three captured functions again with the given Composer and the flag
// from RecomposeScopeImplKt.updateChangedFlags(1); kind selects which one.
public final class DispatchFunction2 implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchFunction2(Object receiver, int arity, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int k = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;

        // kind fixes the expected types: 0 needs a PermissionDeniedOverlay and a ConsumerAdapter,
        // and 1 needs a Modifier and an EmailHostState. A mismatch throws ClassCastException.
        switch (k) {
            // The changed value is only cast to Integer, which throws if it is anything else.
            // Every branch passes RecomposeScopeImplKt.updateChangedFlags(1) instead of that value.
            case 0 -> {
                ((Integer) changed).getClass();
                ((PermissionDeniedOverlay) receiver).onResult((ConsumerAdapter) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Integer) changed).getClass();
                EmailHostUiKt.EmailHostContent((Modifier) receiver, (EmailHostScreen.EmailHostState) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, so receiver must be a List and argument a
            // Function1.
            default -> {
                ((Integer) changed).getClass();
                ShareRegistryUiKt.ShareRow((List) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

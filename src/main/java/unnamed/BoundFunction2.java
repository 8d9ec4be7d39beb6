/*
 * Captures a receiver, an argument and recompose flags so that one of two composable calls can be
 * re-run later with only a Composer. Type 0 renders an address row, and every other type falls to
 * the default branch, which renders the registry menu presenter's content; the second invoke
 * argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.address.AddressFormScreen;

public final class BoundFunction2 implements Function2 {
    public final int type;
    public final Object receiver;
    public final Object argument;
    public final int flags;

    public BoundFunction2(Object receiver, int flags, int type, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            // Both branches pass the stored flags, with the low bit set, through
            // updateChangedFlags, so each re-run uses the flags captured at construction.
            default: {
                ((st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter) this.receiver).Content((ContextProvider) this.argument, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                st.babyli.babylist.feature.address.AddressFormUiKt.AddressRow((AddressFormScreen.f) this.receiver, (TextFieldColors) this.argument, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

        }
    }
}

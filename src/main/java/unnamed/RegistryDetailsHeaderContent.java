/*
 * Stores a header state and a flags value so BannerAndAvatarSection can be called later as a
 * Function2 of a Composer and an int. invoke derives the flags from the stored changed with bit 0
 * set, passed through updateChangedFlags, rather than from its own int argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen;
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderUiKt;

public final class RegistryDetailsHeaderContent implements Function2 {
    public final RegistryDetailsHeaderScreen.State state;
    public final int changed;

    public RegistryDetailsHeaderContent(RegistryDetailsHeaderScreen.State state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // For example, a stored 0 is passed as updateChangedFlags(1).
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RegistryDetailsHeaderUiKt.BannerAndAvatarSection(this.state, $composer, $changed);
        return Unit.INSTANCE;
    }
}

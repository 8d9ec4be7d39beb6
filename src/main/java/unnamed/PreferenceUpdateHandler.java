/*
 * Re-runs the favourite-colour section header composable with the stored action and the supplied
 * Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesUiKt;

public final class PreferenceUpdateHandler implements Function2 {
    public final Function0 action;

    public PreferenceUpdateHandler(int i, Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        EditWishlistPreferencesUiKt.favoriteColorSectionHeader(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

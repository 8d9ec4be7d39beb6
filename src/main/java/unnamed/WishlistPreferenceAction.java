package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesUiKt;

public final class WishlistPreferenceAction implements Function2 {
    public final WishlistSettings settings;
    public final boolean enabled;

    public WishlistPreferenceAction(WishlistSettings settings, boolean enabled, int changed) {
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditWishlistPreferencesUiKt.WishlistPreferences(settings, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}

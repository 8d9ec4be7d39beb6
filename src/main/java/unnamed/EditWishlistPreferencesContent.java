/*
 * Restart lambda that calls EditWishlistPreferencesUi.Content again, with the captured modifier
 * and state, whenever its recompose scope reruns. The integer the composer passes in is unboxed
 * and not used. The captured flags are used instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen;
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesUi;

public final class EditWishlistPreferencesContent implements Function2 {

    public final EditWishlistPreferencesScreen.State config;

    public final Modifier modifier;

    public final int flags;

    public EditWishlistPreferencesContent(Modifier modifier2, EditWishlistPreferencesScreen.State state, int i) {
        this.modifier = modifier2;
        this.config = state;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before the flags go through updateChangedFlags. For example, captured flags
        // of 6 become 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EditWishlistPreferencesUi.Content(this.modifier, this.config, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

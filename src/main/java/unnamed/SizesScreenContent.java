/*
 * Restart lambda that recomposes the edit sizes UI with the modifier, state and change flags
 * captured when it was created.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen;
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesUiKt;

public final class SizesScreenContent implements Function2 {
    public final Modifier modifier;
    public final EditSizesScreen.EditSizesState state;

    public SizesScreenContent(Modifier modifier2, EditSizesScreen.EditSizesState editSizesState, int i) {
        this.modifier = modifier2;
        this.state = editSizesState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is set on the stored flags before updateChangedFlags normalises them; the
        // composer comes from the first parameter, and only that parameter is read.
        EditSizesUiKt.EditSizesUi(this.modifier, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
        return Unit.INSTANCE;
    }

    public final int changed;
}

/*
 * Replays one CardActions call with the captured edit callback, observable state, modifier, item
 * and enabled flag. It uses the Composer passed first and ignores the second argument; the
 * arguments keep the constructor's order apart from the modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.registry.RegItem;

public final class RegistryItemComposeLambda implements Function2 {
    public final Function1 onEdit;
    public final ObservableState viewModel;
    public final boolean enabled;
    public final int flags;
    public final RegItem item;
    public final Modifier state;

    public RegistryItemComposeLambda(Function1 onEdit, ObservableState viewModel, Modifier modifier, RegItem item, boolean enabled, int flags) {
        this.onEdit = onEdit;
        this.viewModel = viewModel;
        this.state = modifier;
        this.item = item;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The mask is the captured flags with bit 0 set, run through updateChangedFlags. For
        // example, flags 4 gives updateChangedFlags(5).
        int packedBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        st.babyli.babylist.feature.registry.organize.items.OrganizeItemsUiKt.CardActions(this.onEdit, this.viewModel, this.state, this.item, this.enabled, composer, packedBits);
        Unit result = Unit.INSTANCE;
        return result;
    }
}

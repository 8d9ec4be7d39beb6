/*
 * Calls the similar items carousel again with the arguments it was first called with, in the form
 * a recompose scope uses to restart that composable. The Composer comes in as the first argument,
 * and the second argument is not read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.similaritems.SimilarItemsUiKt;

public final class SimilarItemsComposable implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final Function0 onSelect;
    public final int changedBits;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Setting bit 0 on the stored changed bits forces the restarted call to run, and
        // updateChangedFlags adapts the bits for the new invocation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        SimilarItemsUiKt.SimilarItemsCarousel(items, this.modifier, onSelect, composer, changed, flags);
        return Unit.INSTANCE;
    }

    public SimilarItemsComposable(List items, Modifier modifier, Function0 onSelect, int changedBits, int flags) {
        this.items = items;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
        this.flags = flags;
    }
}

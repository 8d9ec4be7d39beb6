/*
 * Function2 that recomposes SimilarItemsDetails with the captured screen state and the Composer it
 * is called with. The constructor's flags argument is dropped, and the changed Integer is only
 * dereferenced, so each call passes updateChangedFlags(1) no matter what was given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsUiKt;

public final class SimilarItemsLambda implements Function2 {
    public final RegItemSimilarItemsDetailsScreen.State callbacks;

    public SimilarItemsLambda(final RegItemSimilarItemsDetailsScreen.State callbacks, final int flags) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        RegItemSimilarItemsDetailsUiKt.SimilarItemsDetails(this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

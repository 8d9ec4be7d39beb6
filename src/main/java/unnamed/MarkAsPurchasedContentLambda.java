/*
 * A recompose-scope lambda that redraws a mark-as-purchased row using the row and changed flags
 * captured when it was created. The composer's own flags argument is unboxed and then discarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedContent;

public final class MarkAsPurchasedContentLambda implements Function2 {
    public final MarkAsPurchasedContent.Row params;
    public final int changed;

    public MarkAsPurchasedContentLambda(MarkAsPurchasedContent.Row row, int changed) {
        this.params = row;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The captured flags, with the lowest bit set, go through updateChangedFlags so that the
        // row recomposes instead of skipping. The incoming flags are never used.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.RegItemDetailsPurchasesUiKt.MarkAsPurchasedRow(this.params, composer, packBits);
        return Unit.INSTANCE;
    }
}

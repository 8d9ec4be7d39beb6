/*
 * Compose Function2 that draws one of two sections depending on kind. Both branches pass on the
 * stored changed flags with bit 1 added.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi;
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda25 implements Function2 {
    public final int kind;
    public final CircuitUiState target;
    public final int changed;

    public ScreenContentLambda25(CircuitUiState target, int changed, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 draws the gift tracker summary item. Every other kind value draws the similar
        // items section, so target must match the type the branch casts to.
        switch(this.kind) {
            case 0: {
                ((Integer)arg2).intValue();
                // ORing 1 into changed before updateChangedFlags marks the call as forced. For
                // example, a stored changed of 0 becomes 1.
                HomeHeaderSummaryKt.giftTrackerSummaryItem(((HomeHeaderState)this.target), ((Composer)arg1), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)arg2).intValue();
                RegItemDetailsUi.similarItemsSection(((SimilarItemsScreen.State)this.target), ((Composer)arg1), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

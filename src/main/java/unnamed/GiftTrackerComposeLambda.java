/*
 * Recomposition callback that calls handleInitialFetchAndErrors again on the captured presenter.
 * It passes back the mutable state, event sink, state holder and paging result from the original
 * call. Compose supplies the composer as the first argument, and the Integer second argument is
 * only null-checked. The restart mask is derived from the captured one.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink;
import st.babyli.babylist.feature.gifttracker.GiftTrackerPresenter;
import st.babyli.babylist.model.PagingDataResult;

public final class GiftTrackerComposeLambda implements Function2 {
    public final GiftTrackerPresenter owner;
    public final MutableState state;
    public final GiftTrackerEventSink onAction;
    public final GiftTrackerPresenter.GiftTrackerStateHolder item;
    public final PagingDataResult pagingData;
    public final int changed;

    public GiftTrackerComposeLambda(GiftTrackerPresenter giftTrackerPresenter, MutableState state, GiftTrackerEventSink giftTrackerEventSink, GiftTrackerPresenter.GiftTrackerStateHolder giftTrackerStateHolder, PagingDataResult pagingDataResult, int changed) {
        this.owner = giftTrackerPresenter;
        this.state = state;
        this.onAction = giftTrackerEventSink;
        this.item = giftTrackerStateHolder;
        this.pagingData = pagingDataResult;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 before updateChangedFlags turns a captured 0 into 1, while an odd mask
        // such as 5 stays 5.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.owner.handleInitialFetchAndErrors(this.state, this.onAction, this.item, this.pagingData, composer, packBits);
        return Unit.INSTANCE;
    }
}

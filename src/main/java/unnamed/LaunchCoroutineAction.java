/*
 * A no-argument callback that starts a coroutine in the captured scope, hands it the owner,
 * offset, enabled flag and two states, and returns true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {
    public final MutableState $isRefreshing$delegate;
    public final float $offset;
    public final boolean $enabled;
    public final Owner $onRefresh$delegate;
    public final MutableState $progressBarRangeInfo$delegate;
    public final ContextProvider $scope;

    public LaunchCoroutineAction(ContextProvider contextProvider, Owner owner, float f, boolean enabled, MutableState observableState2, MutableState observableState22) {
        this.$scope = contextProvider;
        this.$onRefresh$delegate = owner;
        this.$offset = f;
        this.$enabled = enabled;
        this.$isRefreshing$delegate = observableState2;
        this.$progressBarRangeInfo$delegate = observableState22;
    }

    @Override
    public final Object invoke() {
        // A new block is built on each invoke from the same captured values, so repeated calls
        // start independent coroutines.
        LaunchBlock block = new LaunchBlock(this.$onRefresh$delegate, this.$offset, this.$enabled, this.$isRefreshing$delegate, this.$progressBarRangeInfo$delegate, null);
        // The launch is fire-and-forget: invoke returns without waiting for the block to run or
        // finish.
        CoroutineBuilders.startCoroutineDefault(this.$scope, null, null, block, 3);
        // TRUE is returned whatever the coroutine later does.
        return Boolean.TRUE;
    }

}

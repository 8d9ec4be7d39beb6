/*
 * Zero-argument action that does nothing unless the tracker reports loading; then it starts a
 * coroutine on the given scope running a ScopeActionLambda for that tracker and sets the visible
 * state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchIfActiveAction implements Function0 {
    public final LoadingTracker state;
    public final ContextProvider scope;
    public final MutableState visibleState;

    public LaunchIfActiveAction(LoadingTracker loadingTracker, ContextProvider contextProvider, MutableState observableState2) {
        this.state = loadingTracker;
        this.scope = contextProvider;
        this.visibleState = observableState2;
    }

    @Override
    public final Object invoke() {
        LoadingTracker loadingTracker = this.state;
        if (!loadingTracker.isLoading()) {
            return Unit.INSTANCE;
        }
        CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new ScopeActionLambda(loadingTracker, null), 3);
        // Hiding comes after the launch, so visibleState stays unchanged if startCoroutineDefault
        // throws.
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/*
 * Marks an id as loading when enabled and returns a disposable tied to the same shared state and
 * id. The incoming contacts result is only null-checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateLambda implements Function1 {

    public final boolean enabled;
    public final SharedLoadingState loadingState;
    public final long id;

    public ToggleStateLambda(boolean enabled, SharedLoadingState loadingState2, long id) {
        this.enabled = enabled;
        this.loadingState = loadingState2;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((ContactsResult) obj).getClass();
        boolean enabled = this.enabled;
        SharedLoadingState loadingState = this.loadingState;
        long id = this.id;
        // With enabled false, nothing is added to entries, but a LoadingStateDisposable for the id
        // is still returned.
        if (enabled) {
            Long key = Long.valueOf(id);
            // Keys are boxed ids with Unit values, so an id already present stays a single entry.
            loadingState.entries.put(key, Unit.INSTANCE);
        }
        return new LoadingStateDisposable(loadingState, id);
    }
}

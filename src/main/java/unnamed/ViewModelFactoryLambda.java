/*
 * Factory callback that checks its kw5 argument for null and otherwise ignores it, then returns a
 * new DisposeCallback built from the four stored MutableState holders.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ViewModelFactoryLambda implements Function1 {
    public final MutableState dispatcherProvider;
    public final MutableState repoProvider;
    public final MutableState storeProvider;
    public final MutableState timeProvider;

    /**
     * invoke passes the holders to DisposeCallback in this same order: repo, dispatcher, time,
     * store. All four share one type, so swapped arguments would compile without any error.
     */
    public ViewModelFactoryLambda(MutableState repoProvider, MutableState dispatcherProvider, MutableState timeProvider, MutableState storeProvider) {
        this.repoProvider = repoProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timeProvider = timeProvider;
        this.storeProvider = storeProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((kw5) obj).getClass();
        return new DisposeCallback(this.repoProvider, this.dispatcherProvider, this.timeProvider, this.storeProvider);
    }
}

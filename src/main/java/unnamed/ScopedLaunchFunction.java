/*
 * Turns each incoming ReadyTarget into a coroutine: invoke launches AwaitAndNotifyLambda with the
 * repository, owner and target on scope, then returns Unit at once without waiting for it. A null
 * target throws NullPointerException before anything is launched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedLaunchFunction implements Function1 {
    public final ContextProvider scope;
    public final DataProvider2 repository;
    public final ConsumerAdapter owner;

    public ScopedLaunchFunction(ConsumerAdapter owner, ContextProvider scope, DataProvider2 repository) {
        this.scope = scope;
        this.repository = repository;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        final ReadyTarget target = (ReadyTarget)value;
        target.getClass();
        AwaitAndNotifyLambda awaitAndNotify = new AwaitAndNotifyLambda(this.repository, this.owner, target, null);
        CoroutineBuilders.launchJob(this.scope, null, null, awaitAndNotify, 3);
        return Unit.INSTANCE;
    }
}

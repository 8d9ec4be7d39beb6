/*
 * Wraps onEvent in a new LifecycleObserverImpl, registers it on the owner's lifecycle, and returns
 * a LifecycleEffect holding the state factory, the owner and that observer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserverBinder implements Function1 {

    public final HasLifecycle owner;

    public final Function1 onEvent;

    public final Function0 stateFactory;

    public LifecycleObserverBinder(HasLifecycle owner, Function1 onEvent, Function0 stateFactory) {
        this.owner = owner;
        this.onEvent = onEvent;
        this.stateFactory = stateFactory;
    }

    @Override
    public final Object invoke(Object arg) {
        ContactsResult result = (ContactsResult) arg;
        // Each invocation registers a separate observer, so two calls add two observers to the
        // same lifecycle.
        LifecycleObserverImpl observer = new LifecycleObserverImpl(onEvent);

        HasLifecycle lifecycleOwner = owner;
        lifecycleOwner.getLifecycle().addObserver(observer);

        return new LifecycleEffect(stateFactory, lifecycleOwner, observer);
    }
}

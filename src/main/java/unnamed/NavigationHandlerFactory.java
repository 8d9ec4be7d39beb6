/*
 * When invoked, registers a navigation handler on one of two dispatchers and returns a
 * HandlerDisposer for the holder and arguments. If the holder has a dispatcher, args.handler is
 * registered on it. Otherwise a handler built from args.callback is registered on the owner's
 * registry dispatcher.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NavigationHandlerFactory implements Function1 {
    public final BackDispatcherHolder navigationState;
    public final DestinationArgs session;

    public NavigationHandlerFactory(BackDispatcherHolder backDispatcherHolder, DestinationArgs destinationArgs) {
        this.navigationState = backDispatcherHolder;
        this.session = destinationArgs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DisposableScope scope = (DisposableScope) obj;
        BackDispatcherHolder holder = this.navigationState;
        NavigationDispatcher dispatcher = holder.dispatcher;
        DestinationArgs args = this.session;
        if (dispatcher != null) {
            NavigationDispatcher.register(dispatcher, args.handler);
        } else {
            DispatcherOwner owner = holder.owner;
            // With neither a dispatcher nor an owner, an error is logged, nothing is registered
            // and null is returned instead of a disposer.
            if (owner == null) {
                Logger4.error("Unreachable");
                return null;
            }
            BackCallback callback = args.callback;
            callback.getClass();
            // The handler comes from createNavigationEventHandler$activity, with a
            // BackCallbackInvoker wrapping the same callback.
            BackCallback.Handler handler = callback.createNavigationEventHandler$activity(new BackCallbackInvoker(null, callback));
            NavigationDispatcher.register(owner.getRegistry().dispatcher, handler);
        }
        return new HandlerDisposer(holder, args);
    }
}

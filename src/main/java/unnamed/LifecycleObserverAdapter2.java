/*
 * Keeps one menu item provider in a ListenerRegistry5 while the lifecycle is at or above a given
 * state. On the up event into that state, the provider is added and the registry's onInvalidated
 * runnable runs. On the down event out of that state, the provider is removed and the runnable
 * runs again. On ON_DESTROY, the registry's removeProvider is called instead.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserverAdapter2 implements ValueReceiver {
    public final ListenerRegistry5 registry;
    public final Lifecycle.LifecycleState state;
    public final MenuItemProvider provider;

    public LifecycleObserverAdapter2(ListenerRegistry5 listenerRegistry5, Lifecycle.LifecycleState lifecycleState, MenuItemProvider menuItemProvider) {
        this.registry = listenerRegistry5;
        this.state = lifecycleState;
        this.provider = menuItemProvider;
    }

    @Override
    public final void onAction(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ListenerRegistry5 listenerRegistry5 = this.registry;
        // Null check on the registry before any of its fields are read.
        listenerRegistry5.getClass();
        Runnable runnable = listenerRegistry5.onInvalidated;
        // Because this is a copy-on-write list, iterations already in progress see a snapshot that
        // this add or remove does not affect.
        CopyOnWriteArrayList<MenuItemProvider> providers = listenerRegistry5.providers;
        Lifecycle.LifecycleState lifecycleState = this.state;
        Lifecycle.Event upEvent = Lifecycle.Event.Transitions.upTo(lifecycleState);
        MenuItemProvider menuItemProvider = this.provider;
        if (event == upEvent) {
            providers.add(menuItemProvider);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            listenerRegistry5.removeProvider(menuItemProvider);
        } else if (event == Lifecycle.Event.Transitions.downFrom(lifecycleState)) {
            providers.remove(menuItemProvider);
            runnable.run();
        }
    }
}

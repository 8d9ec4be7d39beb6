/*
 * Base for a Hilt-managed sheet fragment. It lazily creates a ComponentManager and wraps the host
 * context in a ScopedInflaterContext. View model factories are routed through
 * ViewModelFactoryProvider. Both onAttach overloads set up the wrapped context first and then
 * request the component once, guarded by injected. getContext and onGetLayoutInflater hand out the
 * wrapped context, so views and lookups see the component.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectedFragment2 extends ResultNotifyingSheet implements GeneratedComponentManager<Object> {
    public ScopedInflaterContext componentContext;
    /**
     * volatile so a manager published inside the lock is seen by threads that read it without
     * locking.
     */
    public volatile ComponentManager componentManager;
    public boolean isHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked check avoids the lock once the manager exists, and
        // the locked re-check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and no Hilt context was recorded. Otherwise
        // the wrapped context is created on demand and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper from an earlier attach unwraps to a different activity, so a
        // fragment is not attached to a new host with a stale context.
        CoroutineDispatcherHelper.checkState(
                componentContext == null
                        || ComponentManager.unwrapActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        // injected makes the component request happen once, even if both onAttach overloads run
        // for one attach.
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only the types are checked.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ReviewMediaDialogFragment fragment = (ReviewMediaDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into the component-scoped context so views inflated for this
        // fragment see it.
        return result.cloneInContext(new ScopedInflaterContext(result, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Built only once from the host context. isHiltContext records whether that host
            // context is a Hilt context.
            componentContext = new ScopedInflaterContext(super.getContext(), this);
            isHiltContext = HiltContextUtil.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only the types are checked.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ReviewMediaDialogFragment fragment = (ReviewMediaDialogFragment) this;
            injector.getClass();
        }
    }
}

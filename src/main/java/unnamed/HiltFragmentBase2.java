/*
 * Provides a fragment base on which the dependency component, the context wrapper and injection
 * are each created at most once per instance. generatedComponent builds the ComponentManager with
 * double-checked locking, ensureContextWrapper wraps the host context on first use, and both
 * onAttach overloads share the injected flag, so injection happens a single time whichever
 * overload runs first.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Fragment base that lazily creates its component and injects itself on first attach.
 */
public abstract class HiltFragmentBase2 extends BaseCatalogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile is required by the double-checked locking in generatedComponent, so a thread that
     * sees a non-null manager also sees it fully constructed.
     */
    public volatile ComponentManager componentManager;

    public boolean hiltContextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null before attachment unless an earlier ensureContextWrapper found a Hilt
        // context; otherwise every call returns the same wrapper.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelFactoryProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public ScopedInflaterContext componentContextWrapper;
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context superContext = super.getContext();
            componentContextWrapper = new ScopedInflaterContext(superContext, this);
            // hiltContextReady is computed only when the wrapper is first built, from the same
            // context the wrapper wraps.
            hiltContextReady = HiltContextUtil.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails this check, because the existing wrapper
        // still holds the first context.
        CoroutineDispatcherHelper.checkState(componentContextWrapper == null
                        || ComponentManager.contextOf(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((GeneratedComponent) generatedComponent()).injectFragment((InjectableFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new ScopedInflaterContext around the parent inflater, so views
        // inflated for this fragment resolve through the fragment's scope.
        return superInflater.cloneInContext(new ScopedInflaterContext(superInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Shares the injected flag with the Activity overload, so injection runs once even if both
        // overloads are called.
        if (!injected) {
            injected = true;
            ((GeneratedComponent) generatedComponent()).injectFragment((InjectableFragment) this);
        }
    }
}

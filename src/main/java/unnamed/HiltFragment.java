/*
 * Base fragment that lazily creates a Hilt component manager and injects itself once, on first
 * attach. Both onAttach overloads share the same steps: create the context wrapper if it is
 * missing, then inject, guarded by the injected flag. getContext returns the ScopedInflaterContext
 * wrapper, and onGetLayoutInflater clones the inflater around a new one. The default ViewModel
 * factory is built from the superclass factory.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends BaseNavFragment implements GeneratedComponentManager<Object> {

    public ScopedInflaterContext contextWrapper;
    public boolean disableGetContextFix = false;

    /**
     * Created on the first generatedComponent call with double-checked locking on
     * componentManagerLock. The field is volatile so other threads see the published reference.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the flag from HiltContextUtil is set. In
        // that case it goes on to build the wrapper around the null base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or the wrapper resolves to this same
        // activity. Otherwise checkState receives the message about differing contexts.
        CoroutineDispatcherHelper.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag limits injection to a single time, even though both onAttach overloads can run
        // on one fragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((InjectableFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a fresh ScopedInflaterContext, so views inflated through the clone see
        // the scoped context.
        return layoutInflater.cloneInContext(new ScopedInflaterContext(layoutInflater, this));
    }

    /**
     * Both fields are set together on the first call only; later calls keep the first base context
     * even if super.getContext() changes.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ScopedInflaterContext(super.getContext(), this);
            disableGetContextFix = HiltContextUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((InjectableFragment) this);
        }
    }
}

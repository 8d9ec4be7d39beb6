/*
 * Base for a Hilt-injected fragment class. It builds the dependency component lazily, wraps the
 * fragment's context in a ScopedInflaterContext, and injects the fragment on its first attach.
 * Both onAttach overloads go through ensureContextWrapper and the injected flag, so injection runs
 * only once whichever overload is called. Layout inflaters are cloned onto a scoped context as
 * well.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase5 extends ResultNotifyingSheet implements GeneratedComponentManager<Object> {
    public volatile ComponentManager componentManager;
    public boolean disableGetContext = false;
    public boolean injected = false;
    public ScopedInflaterContext contextWrapper;
    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once; later calls keep the first wrapper and the disableGetContext value
            // read at that time.
            this.contextWrapper = new ScopedInflaterContext(super.getContext(), this);
            this.disableGetContext = HiltContextUtil.isContextDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with a volatile field creates at most one
        // ComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless disableGetContext was set; in that case
        // ensureContextWrapper runs and the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ScopedInflaterContext scopedInflaterContext = this.contextWrapper;
        // Attaching again to a different activity fails this check, because the existing wrapper
        // still unwraps to the old one.
        CoroutineDispatcherHelper.require(scopedInflaterContext == null || ComponentManager.unwrap(scopedInflaterContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((InjectableFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ScopedInflaterContext(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((InjectableFragment) this);
        }
    }
}

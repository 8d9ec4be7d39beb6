/*
 * Hilt base for the catalog product search fragment. It lazily builds a FragmentComponentManager
 * with double-checked locking, wraps the fragment's context in a component context, and injects
 * the fragment once on its first onAttach. getContext, onGetLayoutInflater and the default
 * ViewModel factory all go through Hilt. The wrapper is built once, and a later attach must come
 * from the same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends BaseCatalogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by initInjector and reused afterwards; it stays null until a context is first
     * needed.
     */
    public ContextWrapper componentContext;

    /**
     * The field is volatile so the unlocked null check in generatedComponent sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Holds the fix-disabled flag; when true, getContext goes on to the wrapper even if the base
     * context is null.
     */
    public boolean injected = false;

    public final Object lock = new Object();

    /**
     * Guards the one-time injection across both onAttach overloads.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix enabled, returns null like a detached fragment.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initInjector();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjector() {
        // componentContext is created once; injected records whether the base context disables
        // Hilt's fragment getContext fix.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach, the existing wrapper must point at this same activity; otherwise
        // checkState throws with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
        // The flag is set before injecting, so a second attach through either overload does not
        // inject again.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CatalogSearchFragmentInjector) generatedComponent()).injectCatalogFragment2((CatalogProductSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component context wrapper so views inflate with the fragment's
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
        // Same one-time injection as the Activity overload, sharing the same flag.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CatalogSearchFragmentInjector) generatedComponent()).injectCatalogFragment2((CatalogProductSearchFragment) this);
        }
    }
}

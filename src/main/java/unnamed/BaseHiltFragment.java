/*
 * Lazily builds a Hilt FragmentComponentManager and hands out a ContextWrapper and LayoutInflater
 * tied to this fragment's component. The wrapper is created once, on the first attach or the first
 * getContext call, from the host context, and is kept afterwards. Both onAttach overloads set up
 * that wrapper and run the one-time injection step guarded by injected.
 */
package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base whose context and layout inflater are wrapped with this fragment's component.
 * Pointed at the real Hilt library (FragmentComponentManager), as BaseHiltAdDialogFragment is; its
 * fragment (BundledShippingFragment) is a menu child's hosted fragment (BaseSettingsNavFragment).
 */
public abstract class BaseHiltFragment extends BaseSettingsNavFragment implements GeneratedComponentManager<Object>
{
    /**
     * Never cleared in the code here, so a later attach to a different activity fails the check in
     * onAttach(Activity).
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * Limits the injection step to one run, since both onAttach overloads may run for the same
     * attach.
     */
    public boolean injected;
    
    public BaseHiltFragment() {
        this.disableGetContextFix = false;
        this.lock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Object generatedComponent() {
        // An unlocked check comes first, then a recheck under the lock, so only one manager is
        // ever created.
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
        // A detached fragment reports no context unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return (Context)this.componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean c = true;
        // The first attach always passes because no wrapper exists yet; later attaches must
        // resolve to the same activity.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            c = false;
        }
        Preconditions.checkState(c, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Injection does nothing beyond checking the component and fragment types.
            final ShippingFragmentInjector injector = (ShippingFragmentInjector)this.generatedComponent();
            final BundledShippingFragment fragment = (BundledShippingFragment)this;
            injector.getClass();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned with a fresh component wrapper around the inflater, so the views
        // it inflates get this fragment's component context.
        return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built from the host context, so it must first run while attached; later calls do
            // nothing.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            final ShippingFragmentInjector injector = (ShippingFragmentInjector)this.generatedComponent();
            final BundledShippingFragment fragment = (BundledShippingFragment)this;
            injector.getClass();
        }
    }
}

/*
 * Base fragment that wires in Hilt injection. It lazily builds one FragmentComponentManager, hands
 * out a Hilt-wrapped context and layout inflater, and injects itself once on first attach. Both
 * onAttach overloads create the wrapped context first. Then, guarded by injectedFlag, they cast
 * the generated component to EventListener and pass it this fragment cast to TransferLinkFragment,
 * so a subclass of any other type fails with ClassCastException on attach.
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

public abstract class BaseHiltActivityFragment extends BaseNavFragment implements GeneratedComponentManager<Object> {

    /**
     * Wraps the context of the first attach. It is created once and kept across later attaches.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the get-context fix is reported disabled. When true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the component injects this fragment only once, even if both
     * onAttach overloads run.
     */
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, and the second
        // check inside the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach, injected is false and the base context is null, so null is
        // returned, as a plain Fragment would return.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // A second attach to a different activity fails, because the existing wrapper and
        // component belong to the first activity.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((EventListener) generatedComponent()).onEvent((TransferLinkFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get the Hilt wrapper as their context instead of the
        // plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((EventListener) generatedComponent()).onEvent((TransferLinkFragment) this);
    }
}

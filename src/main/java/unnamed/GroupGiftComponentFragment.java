/*
 * Hilt base for the group-gift fragment. It wraps the host context in a ScopedInflaterContext,
 * builds its ComponentManager lazily under a lock, and injects the concrete fragment through
 * ResultCallback3.onResult on first attach. getContext, both onAttach overloads and layout
 * inflation depend on that wrapper, and injectedFragment keeps injection to one run when both
 * onAttach overloads fire.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import st.babyli.babylist.model.interfaces.GroupGiftBaseFragment;

public abstract class GroupGiftComponentFragment extends GroupGiftBaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Context returned by getContext; null until ensureComponentManager first runs.
     */
    public ScopedInflaterContext componentManager;
    /**
     * Set from HiltContextUtil on the host context; while false, getContext returns null once that
     * context is gone.
     */
    public boolean injected;
    public boolean injectedFragment;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager generatedComponent;
    public final Object componentLock;

    public GroupGiftComponentFragment() {
        this.injected = false;
        this.componentLock = new Object();
        this.injectedFragment = false;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.getComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, returns null instead of wrapping a null base.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ScopedInflaterContext(super.getContext(), this);
            injected = HiltContextUtil.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ScopedInflaterContext manager = componentManager;
        // Reattaching to a different activity would leave the wrapper pointing at the old one, so
        // this throws instead.
        CoroutineDispatcherHelper.checkState(
                manager == null || ComponentManager.getActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The cast needs the concrete subclass to be GroupGiftFragment; any other subclass throws
        // ClassCastException here.
        if (!injectedFragment) {
            injectedFragment = true;
            ((ResultCallback3) generatedComponent()).onResult((GroupGiftFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a fresh wrapper around the base inflater so they can reach this
        // fragment's component.
        return baseInflater.cloneInContext(new ScopedInflaterContext(baseInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectedFragment) {
            injectedFragment = true;
            ((ResultCallback3) generatedComponent()).onResult((GroupGiftFragment) this);
        }
    }
}

/*
 * Fragment base that lazily creates a ComponentManager, wraps its context, and injects itself once
 * when attached. Both onAttach overloads call ensureComponentManager before injecting. getContext
 * hands out the wrapping context, and onGetLayoutInflater clones each inflater into a fresh
 * wrapping context. The manager is created under componentLock and read through a volatile field.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import st.babyli.babylist.model.interfaces.GroupGiftBaseFragment;

public abstract class GroupGiftHiltFragment extends GroupGiftBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ComponentManager generatedComponent;
    public ScopedInflaterContext componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds the result of isGetContextFixDisabled, recorded when the wrapper is first made.
     */
    public boolean injected = false;
    public boolean injectedOnAttach = false;

    @Override
    public final Object generatedComponent() {
        ComponentManager result;
        // The field is checked once without the lock and again inside it, so only one manager is
        // ever built.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    result = new ComponentManager(this);
                    this.generatedComponent = result;
                }
            }
        }
        result = this.generatedComponent;
        return result.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the stored flag false, null is returned instead of the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // The wrapper is built at most once, and later attaches reuse it.
        if (this.componentManager == null) {
            this.componentManager = new ScopedInflaterContext(super.getContext(), this);
            this.injected = HiltContextUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ScopedInflaterContext scopedInflaterContext = this.componentManager;
        // Attaching again to a different activity passes false to checkState.
        if (scopedInflaterContext != null && ComponentManager.findActivity(scopedInflaterContext) != activity) {
            sameContext = false;
        }
        CoroutineDispatcherHelper.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectedOnAttach) {
            // The flag is set before injecting, so repeated onAttach calls inject only once. The
            // cast fails unless this instance is a GroupOverviewFragment.
            this.injectedOnAttach = true;
            ((GroupDetailsFragment_GeneratedInjector) generatedComponent()).inject((GroupOverviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new ScopedInflaterContext(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((GroupDetailsFragment_GeneratedInjector) generatedComponent()).inject((GroupOverviewFragment) this);
        }
    }
}

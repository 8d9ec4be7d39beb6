package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import st.babyli.babylist.feature.onboarding.CreateAccountFragment;

public abstract class ComponentFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ScopedInflaterContext componentManager;
    public boolean injected;
    public boolean injectedFragment;
    public volatile ComponentManager generatedComponent;
    public final Object componentLock;

    public ComponentFragment() {
        this.injected = false;
        this.componentLock = new Object();
        this.injectedFragment = false;
    }

    /**
     * The volatile field plus the second null check inside the lock make sure only one
     * ComponentManager is ever built.
     */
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
        // Before attach, and with no wrapper built, this returns null as a detached fragment
        // would.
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

    /**
     * Creates the wrapper only once; later base-context changes do not replace it.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ScopedInflaterContext(super.getContext(), this);
            // Must be set together with the wrapper, because getContext reads it to choose the
            // null path.
            injected = HiltContextUtil.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ScopedInflaterContext manager = componentManager;
        // Fails when a retained fragment comes back attached to a different activity.
        CoroutineDispatcherHelper.checkState(
                manager == null || ComponentManager.getActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Either onAttach overload can run first; the flag keeps injection from running a second
        // time.
        if (!injectedFragment) {
            injectedFragment = true;
            ((OnboardingCallback) generatedComponent()).onOnboardingStep((CreateAccountFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that is tied to this fragment's component.
        return baseInflater.cloneInContext(new ScopedInflaterContext(baseInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectedFragment) {
            injectedFragment = true;
            ((OnboardingCallback) generatedComponent()).onOnboardingStep((CreateAccountFragment) this);
        }
    }
}

/*
 * Hooks two fragments into Hilt by hand: the onboarding next-steps step and the about screen's
 * help links. On the first attach it builds a wrapped context. It then injects through the
 * fragment component, which is made only when first requested. The exception is help links in a
 * host that is not a Hilt activity, which take the host's navigator instead. getContext, the
 * layout inflater and the view-model factory all reuse that wrapper and component.
 */
package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The Hilt base of the onboarding step that hosts Compose content (OnboardingNextStepsFragment): its
 * context is wrapped for the fragment component, which injects the step once on attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * The wrapped context that getContext returns, built once from the first attached context.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper after detach.
     */
    public boolean injected;
    /**
     * Keeps injection to one run per instance, since both attach overrides can run for a single
     * attach.
     */
    public boolean injectedFragment;
    /**
     * Created at most once, under the lock, by the double check in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock;

    public BaseFragment() {
        this.injected = false;
        this.componentLock = new Object();
        this.injectedFragment = false;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, no context is reported, so a detached fragment
        // returns null as a plain fragment does.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // Fails if a retained instance comes back attached to a different activity from the one
        // its wrapper was built for.
        Preconditions.checkState(
                manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Any subclass other than HelpLinksFragment is cast to OnboardingNextStepsFragment, so
        // only those two subclasses attach without a ClassCastException.
        if (!injectedFragment) {
            injectedFragment = true;
            // The help links take their own path and skip the onboarding injection below.
            if (this instanceof HelpLinksFragment) {
                injectHelpLinks((HelpLinksFragment) this);
                return;
            }
            ((OnboardingFragmentCallback) generatedComponent()).injectOnboardingFragment3((OnboardingNextStepsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectedFragment) {
            injectedFragment = true;
            if (this instanceof HelpLinksFragment) {
                injectHelpLinks((HelpLinksFragment) this);
                return;
            }
            ((OnboardingFragmentCallback) generatedComponent()).injectOnboardingFragment3((OnboardingNextStepsFragment) this);
        }
    }

    /**
     * The about screen's help links: injected by the fragment component of a Hilt activity, or, in
     * an activity the app component injects (the menu's), given that activity's navigator.
     */
    private void injectHelpLinks(HelpLinksFragment helpLinksFragment) {
        if (getActivity() instanceof GeneratedComponentManager) {
            ((ItemCallback) generatedComponent()).onItem(helpLinksFragment);
        } else {
            // A host that is not a Hilt activity must be a ScreenActivity, or this cast throws.
            helpLinksFragment.activityNavigator = ((ScreenActivity) getActivity()).getActivityNavigator();
        }
    }
}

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

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Base of the registry's email preferences form (RegistryEmailPreferencesFragment), written from
 * its calls and its injection: a menu child's hosted fragment (BaseNavFragment, so the menu child
 * scaffold's save and back and the form's navigation reach the screen's presenter) whose primary
 * action is the toolbar's save. It is a Hilt fragment on the real library's
 * FragmentComponentManager, as SetupHiltFragment is: a lazily built component, a wrapped context,
 * Hilt's view-model factory and one injection on attach.
 */
public abstract class BaseSettingsFragment extends BaseNavFragment implements GeneratedComponentManager<Object> {

    // Set by the fragment component's injection (injectRegistryEmailPreferencesFragment).
    public DeeplinkNavigator activityNavigator;
    public ErrorReporter errorPublisher;
    public CoroutineDispatcher resultChannel;

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** The toolbar's save. */
    public abstract void onPrimaryActionClick();

    public abstract void onShown();

    public abstract void onHidden();

    /** The activity hosting the form. */
    public final AppActivity requireHostActivity() {
        return (AppActivity) requireActivity();
    }

    /** Turns the toolbar's save on or off. */
    public final void setPrimaryActionEnabled(boolean enabled) {
        BaseNavFragment.Companion.updateSaveState(this, enabled);
    }

    @Override
    public void onNavigateUp() {
        onPrimaryActionClick();
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public final Object generatedComponent() {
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
        if (super.getContext() == null && !this.disableGetContextFix) {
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
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both attach overrides can run for one attach; the flag keeps injection to one call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RegistryEmailPreferencesFragmentInjector) generatedComponent()).injectRegistryEmailPreferencesFragment((RegistryEmailPreferencesFragment) this);
    }
}

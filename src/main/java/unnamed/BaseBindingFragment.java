/*
 * Wires the credits fragment into Hilt by hand. The first attach builds a context wrapper and
 * injects the fragment through its fragment component, which is itself created only when first
 * requested. From then on getContext, the layout inflater and the default view-model factory all
 * go through that wrapper and component, so the views and view models the fragment makes see the
 * injected graph. Subclasses fill in the three view hooks, which the view-created and resume
 * callbacks call in a fixed order.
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
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

/**
 * The Hilt base of the credits screen's fragment (CreditsFragment): its context is wrapped for
 * the fragment component, which injects it once on attach; once its view is made it sets up its
 * views and loads the credits, and refreshes its views on each resume. A menu child's hosted
 * fragment (BaseNavFragment), so the screen's back reaches it; it has nothing to save.
 */
public abstract class BaseBindingFragment extends BaseNavFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first attached context; later calls to getContext return it.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; while set, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean disableGetContext = false;
    /**
     * Both attach overrides can run for one attach, so this flag keeps injection to a single call
     * per instance.
     */
    public boolean injected = false;
    /**
     * Volatile and checked on both sides of the lock, so only one component manager is made even
     * when several threads race here.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public abstract void setupViews();

    public abstract void refreshViews();

    public abstract void loadCredits();

    @Override
    public void onPrepare() {}

    @Override
    public void onReset() {}

    @Override
    public void onNavigateUp() {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before the credits start loading; refreshViews runs again on each
        // resume.
        setupViews();
        loadCredits();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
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

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, the fragment reports no context rather than a
        // wrapper around null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CreditsFragmentInjector) generatedComponent()).injectCreditsFragment((CreditsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails fast if a retained fragment comes back attached to another activity while its
        // wrapper still points at the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the fragment get a context wrapped for its component, so Hilt views
        // inside it can be injected from it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

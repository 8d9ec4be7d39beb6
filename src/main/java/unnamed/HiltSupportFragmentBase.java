/*
 * Hilt base for DueDateInputFragment. The first onAttach wraps the host context for the fragment
 * component, and injection into the concrete fragment happens once per instance through the lazily
 * created generated component. getContext, the layout inflater and the default view-model factory
 * all route through this Hilt setup, so the fragment and its views see the wrapped context after
 * attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import st.babyli.babylist.feature.onboarding.DueDateInputFragment;

public abstract class HiltSupportFragmentBase extends Fragment
    implements GeneratedComponentManager<Object>
{

    public HiltSupportFragmentBase()
    {
        contextInjected = false;
        componentLock = new Object();
        injected = false;
    }

    public final Object generatedComponent()
    {
        // The volatile field is read without the lock on the common path. The repeat check inside
        // componentLock stops two threads from each creating a manager.
        if (componentHolder == null)
        {
            Object obj = componentLock;
            synchronized (obj)
            {
                if (componentHolder == null)
                {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final Context getContext()
    {
        // Gives null only when the fragment has no base context and contextInjected is false.
        // Otherwise the cached wrapper is returned.
        if (super.getContext() == null && !contextInjected)
        {
            return null;
        } else
        {
            initComponentContext();
            return componentManager;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext()
    {
        // Built only once. contextInjected is taken from the context-fix flag at that moment, and
        // it later decides whether getContext returns the wrapper when no base context exists.
        if (componentManager == null)
        {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        boolean flag1;
        // Passes on the first attach, when no wrapper exists, or when the wrapper's activity is
        // this activity. A retained fragment reattached elsewhere fails checkState.
        if (componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        Preconditions.checkState(flag1, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected)
        {
            injected = true;
            DueDateInputInjector injector = (DueDateInputInjector)generatedComponent();
            DueDateInputFragment fragment = (DueDateInputFragment)this;
            injector.injectDueDateInputFragment(fragment);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Context context)
    {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the injected flag keeps the two overloads from both injecting.
        super.onAttach(context);
        initComponentContext();
        if (!injected)
        {
            injected = true;
            DueDateInputInjector injector = (DueDateInputInjector)generatedComponent();
            DueDateInputFragment fragment = (DueDateInputFragment)this;
            injector.injectDueDateInputFragment(fragment);
        }
    }

    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    public boolean contextInjected;
    public final Object componentLock;
    public boolean injected;
}

/*
 * Hilt base for the confirm-pause bottom sheet. It wraps the fragment's context for the component,
 * creates the fragment component manager lazily, and injects the concrete
 * ConfirmPauseBottomSheetDialogFragment at most once per instance on attach. Whichever onAttach
 * overload runs first calls initComponentContext and then generatedComponent, so the wrapper and
 * component exist before injection. getContext and the layout inflater hand out the wrapper
 * instead of the raw context.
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

import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseBottomSheetDialogFragment;

public abstract class HiltConfirmPauseDialogBase extends ResultNotifyingSheet
    implements GeneratedComponentManager<Object>
{

    public HiltConfirmPauseDialogBase()
    {
        contextInjected = false;
        componentLock = new Object();
        injected = false;
    }

    public final Object generatedComponent()
    {
        // Double-checked creation: the volatile read skips locking once the manager exists, and
        // the second check under componentLock keeps concurrent callers from building two
        // managers.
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
        // Returns null when there is no base context, unless contextInjected was set from the
        // context-fix flag; in that case the wrapper is returned.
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

    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        boolean flag1;
        // A first attach has no wrapper yet and passes. A later attach must be to the same
        // activity, otherwise checkState fails.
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
            // The flag is set before injecting, so a second onAttach call on this instance does
            // not inject again.
            injected = true;
            ((ConfirmPauseDialogInjector)generatedComponent()).injectConfirmPauseDialog((ConfirmPauseBottomSheetDialogFragment)this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext()
    {
        if (componentManager == null)
        {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Context context)
    {
        super.onAttach(context);
        initComponentContext();
        if (!injected)
        {
            injected = true;
            ((ConfirmPauseDialogInjector)generatedComponent()).injectConfirmPauseDialog((ConfirmPauseBottomSheetDialogFragment)this);
        }
    }

    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    public boolean contextInjected;
    public final Object componentLock;
    public boolean injected;
}

/*
 * A fragment base that wires dependency injection. It lazily creates one component manager, wraps
 * the fragment's context and layout inflater in a scoped context, and injects itself as a
 * RegItemScreen the first time it attaches. getContext and both onAttach overloads go through
 * ensureContext, so the wrapped context exists before injection runs.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import st.babyli.babylist.model.interfaces.GroupGiftBaseFragment;

public abstract class HiltBaseFragment2 extends GroupGiftBaseFragment implements GeneratedComponentManager<Object> {

    public ScopedInflaterContext hiltContext;
    public volatile ComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the lock stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the flag set in ensureContext is false.
        // Otherwise it creates the wrapped context if needed and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final ModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PresenterContext.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = new ScopedInflaterContext(context, this);
            // The flag is read from the host context once, when the wrapped context is first
            // created.
            contextInjected = HiltContextUtil.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ScopedInflaterContext chc = this.hiltContext;
        // Throws when a wrapped context already exists and its activity differs from the one now
        // attaching.
        CoroutineDispatcherHelper.checkState(
                chc == null || ComponentManager.findActivity(chc) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The injected flag makes injection run only once, whichever onAttach overload is called
        // first.
        if (!injected) {
            injected = true;
            ((RegItemScreenInjector) generatedComponent()).injectRegItemScreen((RegItemScreen) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a scoped context built from the original inflater and this
        // fragment.
        return inflater.cloneInContext(new ScopedInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((RegItemScreenInjector) generatedComponent()).injectRegItemScreen((RegItemScreen) this);
        }
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base fragment that wraps its context in a ScopedInflaterContext and injects itself once, on
 * first attach.
 */
public abstract class HiltBaseFragment extends EventTrackingFragment {
    public boolean injected;
    public boolean contextFixed;
    public ScopedInflaterContext componentContext;

    public HiltBaseFragment() {
        this.injected = false;
        this.contextFixed = false;
    }

    @Override
    public final void inject() {
        // The flag makes a second attach skip injection.
        if (!(this.injected)) {
            this.injected = true;
            ((GeneratedComponentProvider) this.generatedComponent()).injectFragment((AddressErrorsFragment) this);
        }

    }

    public final void initComponentContext() {
        // The wrapper is built once and reused for later attaches.
        if (this.componentContext == null) {
            Context fragmentContext = super.getContext();
            this.componentContext = new ScopedInflaterContext(fragmentContext, this);
            Context fragmentBaseContext = super.getContext();
            // Records whether the base context is a Hilt context, which getContext uses before
            // attach.
            this.contextFixed = HiltContextUtil.isHiltContext(fragmentBaseContext);
        }

    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextFixed is false. Otherwise it
        // builds the wrapper lazily.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        } else {
            this.initComponentContext();
            return (Context) this.componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ScopedInflaterContext currentContext = this.componentContext;
        boolean sameActivity;
        // Reattaching to a different Activity fails the check. Reattaching to the same one, or
        // attaching for the first time, passes.
        if (currentContext != null && ContextUnwrapper.getActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        CoroutineDispatcherHelper.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own new wrapper around the inflater, not componentContext.
        return (LayoutInflater) inflater.cloneInContext((Context) (new ScopedInflaterContext(inflater, this)));
    }

    @Override
    public final void onAttach(Context context) {
        // The context must exist before inject runs.
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }
}

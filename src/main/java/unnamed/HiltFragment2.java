/*
 * Gives a sheet fragment a lazily built dependency component and a wrapped Context. e() creates
 * one en7 under double-checked locking and delegates to it. getContext and both onAttach overloads
 * go through ensureComponentManager, which builds the hnh wrapper only once. Each attach injects
 * this fragment at most once, guarded by injectedFlag, and the cast there requires every subclass
 * to be a ModalSheetFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment2 extends ResultNotifyingSheet implements kt7 {
    public hnh componentManager;
    /**
     * Volatile, so the unlocked first check in e() sees a fully built en7.
     */
    public volatile en7 component;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Object e() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new en7(this);
                }
            }
        }
        return this.component.e();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and injected is false; otherwise it
        // creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final poh.c getDefaultViewModelProviderFactory() {
        return HiltFragmentViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hnh contextWrapper = this.componentManager;
        // A wrapper built earlier must belong to this same activity; if it doesn't, the check
        // fails with the message given.
        qnc.c(contextWrapper == null || en7.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag makes the second onAttach overload skip injection when the other overload has
        // already run it.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((ModalSheetFragmentInjector) e()).injectModalSheetFragment((ModalSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater with a new hnh, built from that inflater and this fragment, as
        // its context.
        return inflater.cloneInContext(new hnh(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new hnh(super.getContext(), this);
            this.injected = on7.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((ModalSheetFragmentInjector) e()).injectModalSheetFragment((ModalSheetFragment) this);
        }
    }
}

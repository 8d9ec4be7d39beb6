package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectedFragment extends xm2 implements kt7 {
    public hnh componentContext;

    public volatile en7 componentManager;

    public boolean injected = false;

    public final Object lock = new Object();

    public boolean injectionDone = false;

    /**
     * componentManager is volatile, so the instance created under lock is visible to threads that
     * skip the lock.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new en7(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and injection has not happened.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initInjector();
        return this.componentContext;
    }

    @Override
    public final poh.c getDefaultViewModelProviderFactory() {
        return lk5.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjector() {
        // componentContext is created once; injected records what on7.a reports for the base
        // context.
        if (this.componentContext == null) {
            this.componentContext = new hnh(super.getContext(), this);
            this.injected = on7.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hnh contextWrapper = this.componentContext;
        // Attaching again with a different activity fails this check with the message shown.
        qnc.c(contextWrapper == null || en7.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
        // injectionDone makes onEvent run once even when both onAttach overloads are called.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((Listener2) e()).onEvent((CatalogFragment2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with an hnh wrapper so views inflate with the fragment's
        // component context.
        return onGetLayoutInflater.cloneInContext(new hnh(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((Listener2) e()).onEvent((CatalogFragment2) this);
        }
    }
}

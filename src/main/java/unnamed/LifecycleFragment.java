/*
 * Android framework fragment that holds helper callbacks and relays its own lifecycle to them.
 * Helpers live in a registry keyed by string. Most lifecycle overrides call super first, then
 * write a numeric stage into the registry and call every registered callback. The registry's data
 * goes into the bundle in onSaveInstanceState and is read back in onCreate.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements CallbackHost {
    /**
     * Static map with weak keys; an entry disappears once its key is no longer strongly reachable.
     */
    public static final WeakHashMap FRAGMENTS = new WeakHashMap<>();
    public final CallbackRegistry lifecycleCallbacks = new CallbackRegistry();

    @Override // unnamed.CallbackHost
    public final FragmentCallback getConnectionlessHelper() {
        // Looks up the entry under ConnectionlessLifecycleHelper. Class.cast passes null through
        // when nothing is registered, and throws ClassCastException when the entry is of another
        // type.
        return (FragmentCallback) ConnectionlessHelper.class.cast(this.lifecycleCallbacks.callbacks.get("ConnectionlessLifecycleHelper"));
    }

    @Override // android.app.Fragment
    public final void dump(final String s, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        super.dump(s, fd, writer, args);
        for (final FragmentCallback callback : (Collection<FragmentCallback>) this.lifecycleCallbacks.callbacks.values()) {}
    }

    @Override // unnamed.CallbackHost
    public final Activity getHostActivity() {
        return this.getActivity();
    }

    @Override // unnamed.CallbackHost
    public final void addHelper(final ConnectionlessHelper helper) {
        this.lifecycleCallbacks.add(helper);
    }

    @Override // android.app.Fragment
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Request code, result code and intent are passed unchanged to every callback, after the
        // framework's own handling.
        for (final FragmentCallback callback : (Collection<FragmentCallback>) this.lifecycleCallbacks.callbacks.values()) {
            callback.onActivityResult(n, n2, intent);
        }
    }

    @Override // android.app.Fragment
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // On a first creation the bundle is null, and the registry receives that null.
        this.lifecycleCallbacks.restore(bundle);
    }

    @Override // android.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        final CallbackRegistry lifecycleCallbacks = this.lifecycleCallbacks;
        // Stage values written here: 2 in onStart, 3 in onResume, 4 in onStop and 5 here.
        lifecycleCallbacks.state = 5;
        for (final FragmentCallback callback : (Collection<FragmentCallback>) lifecycleCallbacks.callbacks.values()) {}
    }

    @Override // android.app.Fragment
    public final void onResume() {
        super.onResume();
        final CallbackRegistry lifecycleCallbacks = this.lifecycleCallbacks;
        // The stage is set before callbacks run, so callbacks see the new stage.
        lifecycleCallbacks.state = 3;
        for (final FragmentCallback callback : (Collection<FragmentCallback>) lifecycleCallbacks.callbacks.values()) {
            callback.onResume();
        }
    }

    @Override // android.app.Fragment
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.lifecycleCallbacks.save(bundle);
    }

    @Override // android.app.Fragment
    public final void onStart() {
        super.onStart();
        final CallbackRegistry lifecycleCallbacks = this.lifecycleCallbacks;
        lifecycleCallbacks.state = 2;
        for (final FragmentCallback callback : (Collection<FragmentCallback>) lifecycleCallbacks.callbacks.values()) {
            callback.onStart();
        }
    }

    @Override // android.app.Fragment
    public final void onStop() {
        super.onStop();
        final CallbackRegistry lifecycleCallbacks = this.lifecycleCallbacks;
        lifecycleCallbacks.state = 4;
        for (final FragmentCallback callback : (Collection<FragmentCallback>) lifecycleCallbacks.callbacks.values()) {
            callback.onStop();
        }
    }
}

/*
 * Caches one Glide RequestManager per lifecycle. The first request for a lifecycle builds a
 * manager tied to a tracker for that lifecycle, stores it in the map and registers a listener.
 * That listener removes the entry when the lifecycle is destroyed. Later calls with the same
 * lifecycle return the cached manager as it is, so the start flag matters only when a manager is
 * created.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.HashMap;

public final class RequestManagerStore {
    public final ManagerFactories.Factory managerFactory;
    /**
     * Keyed by the lifecycle object. getRequestManager asserts the main thread before it reads or
     * writes this map.
     */
    public final HashMap managers = new HashMap();

    public RequestManagerStore(ManagerFactories.Factory managerFactory) {
        this.managerFactory = managerFactory;
    }

    public final RequestManager getRequestManager(Context context, Glide glide, final Lifecycle lifecycle, FragmentManager fragmentManager, boolean start) {
        MainThreadChecks.assertMainThread();
        MainThreadChecks.assertMainThread();
        HashMap hashMap = this.managers;
        RequestManager requestManager = (RequestManager) hashMap.get(lifecycle);
        if (requestManager == null) {
            LifecycleTracker lifecycleTracker = new LifecycleTracker(lifecycle);
            ManagerTreeNodeImpl managerTreeNodeImpl = new ManagerTreeNodeImpl();
            ((ManagerFactories.DefaultFactory) this.managerFactory).getClass();
            // The cast above throws ClassCastException for any factory other than the default one.
            // The manager is then built here from a fresh tracker and a fresh tree node.
            RequestManager requestManager2 = new RequestManager(glide, lifecycleTracker, managerTreeNodeImpl, context);
            hashMap.put(lifecycle, requestManager2);
            // Drop the cached manager once its lifecycle is destroyed.
            lifecycleTracker.addListener(new LifecycleListener() {
                @Override
                public final void onDestroy() {
                    // Removes the entry for this lifecycle, so the next request for the same
                    // lifecycle builds a new manager.
                    managers.remove(lifecycle);
                }

                @Override
                public final void onStart() {
                }

                @Override
                public final void onStop() {
                }
            });
            if (start) {
                requestManager2.onStart();
                return requestManager2;
            }
            return requestManager2;
        }
        return requestManager;
    }

    /**
     * Empty Traversable that is handed to each newly built manager.
     */
    public final class ManagerTreeNodeImpl implements Traversable {
    }
}

/*
 * Success listener that, when a config update arrives, reads the result of a second task, turns it
 * into a RolloutsState through the owner's factory and hands that state to the subscriber on the
 * owner's executor. The update object passed in is cast but its contents are not read.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class ConfigUpdateSuccessHandler implements OnSuccessListener {
    public final RolloutsStateSubscriptions owner;
    public final Task task;
    public final RolloutsStateSubscriber callback;

    public ConfigUpdateSuccessHandler(RolloutsStateSubscriptions subscriptions, Task task, RolloutsStateSubscriber subscriber) {
        this.owner = subscriptions;
        this.task = task;
        this.callback = subscriber;
    }

    @Override
    public final void onSuccess(Object obj) {
        RolloutsStateSubscriptions subscriptions = this.owner;
        Task task = this.task;
        RolloutsStateSubscriber subscriber = this.callback;
        com.google.firebase.remoteconfig.internal.b update = (com.google.firebase.remoteconfig.internal.b) obj;
        try {
            // A null result from task.l() publishes nothing.
            com.google.firebase.remoteconfig.internal.b activated = (com.google.firebase.remoteconfig.internal.b) task.l();
            if (activated != null) {
                RolloutsState rolloutsState = subscriptions.rolloutsStateFactory.create(activated);
                // rolloutsState is effectively final, so the lambda captures it. Delivery happens
                // whenever the executor runs the lambda.
                subscriptions.executor.execute(() -> subscriber.onRolloutsStateChanged(rolloutsState));
            }
            return;
        } catch (ValidationException4 e) {
            // A ValidationException4 from the try block is logged as a warning and swallowed, and
            // onSuccess returns normally.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
            return;
        }
    }
}

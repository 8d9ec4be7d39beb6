/*
 * Task continuation that passes the finished task, the long 0 and the captured parameter map to
 * the configClient's b method, and returns whatever that call gives back.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class RemoteConfigContinuation implements TaskContinuation {
    public final com.google.firebase.remoteconfig.internal.c configClient;
    public final HashMap params;

    public RemoteConfigContinuation(com.google.firebase.remoteconfig.internal.c configClient, HashMap params) {
        this.configClient = configClient;
        this.params = params;
    }

    @Override
    public final Object then(Task task) {
        return this.configClient.b(task, 0L, this.params);
    }
}

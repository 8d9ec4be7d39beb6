/*
 * Continuation that casts the previous result to the remote config b type, then ignores it and
 * returns the Task from efg.e for the stored fetch request; other result types fail the cast.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ThenFetchSuccessor implements x3g {
    public final com.google.firebase.remoteconfig.internal.c.a fetchRequest;

    public ThenFetchSuccessor(com.google.firebase.remoteconfig.internal.c.a fetchRequest) {
        this.fetchRequest = fetchRequest;
    }

    @Override // unnamed.x3g
    public final Task then(Object ex) {
        com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b) ex;
        return efg.e(this.fetchRequest);
    }
}

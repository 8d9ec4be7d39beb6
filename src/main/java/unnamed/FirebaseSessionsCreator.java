/*
 * Component factory: b hands the x9e container straight to FirebaseSessionsRegistrar.b and returns
 * its result.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class FirebaseSessionsCreator implements ed3 {
    @Override
    public final Object b(x9e container) {
        return FirebaseSessionsRegistrar.b(container);
    }
}

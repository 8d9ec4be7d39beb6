/*
 * Component factory that hands the resolving container to the Firebase sessions registrar and
 * returns its result.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class FirebaseSessionsComponent implements ComponentFactory {
   @Override
   public Object create(ResolveTask container) {
      return FirebaseSessionsRegistrar.a(container);
   }
}

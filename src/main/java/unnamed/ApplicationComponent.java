/*
 * Interface requiring five getters: DatabaseAccess, DiagnosticLogger, Context, RequestData and
 * TaskExecutor.
 */
package unnamed;

import android.content.Context;

public interface ApplicationComponent {
    DatabaseAccess getDatabase();

    DiagnosticLogger getPreferences();
    Context getContext();
    RequestData getNetwork();
    TaskExecutor getTracker();
}

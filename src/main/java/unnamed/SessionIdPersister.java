/*
 * Records an App Quality Sessions id against a crash session. It does this by creating an empty
 * marker file, named with the aqs. prefix plus that id, through the file store's session file for
 * the session id.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class SessionIdPersister {
    public static final AqsFilter FILTER = new AqsFilter();
    public static final AqsOrdering ORDERING = new AqsOrdering();
    public String sessionId = null;
    public String appQualitySessionId = null;
    public final SessionFileStore fileStore;

    public SessionIdPersister(SessionFileStore fileStore) {
        this.fileStore = fileStore;
    }

    public static void persist(SessionFileStore fileStore, String sessionId, String appQualitySessionId) {
        // Nothing is written if either id is null.
        if (sessionId != null && appQualitySessionId != null) {
            try {
                // If the file already exists, createNewFile leaves it in place and returns false.
                // That result is ignored.
                fileStore.sessionFile(sessionId, "aqs.".concat(appQualitySessionId)).createNewFile();
                return;
            } catch (IOException e) {
                Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
                return;
            }
        }
    }
}

/*
 * Keeps the Crashlytics user id and the App Quality Sessions id persisted together. A change to
 * either one writes both current ids through SessionIdPersister.persist, but only when the new
 * value differs from the stored one. isEnabled defers to the session controller.
 */
package unnamed;

import android.util.Log;

import java.util.Objects;

public final class SessionSyncer implements EntryPair {
    public final SessionController sessionController;
    public final SessionIdPersister store;

    public SessionSyncer(SessionController sessionController, CrashFileStore fileStore) {
        this.sessionController = sessionController;
        this.store = new SessionIdPersister(fileStore);
    }

    @Override
    public final boolean isEnabled() {
        return this.sessionController.isEnabled();
    }

    @Override
    public final void onSessionChanged(EntryPair.SessionEvent event) {
        String message = "App Quality Sessions session changed: " + event;
        // Level 3 is Log.DEBUG; the message string is built even when debug logging is off.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        SessionIdPersister persister = this.store;
        String id = event.sessionId;
        // Locks the persister so the compare, write and update act as one step against concurrent
        // setUserId calls.
        synchronized (persister) {
            // Objects.equals treats two nulls as equal, so repeating an id, null included, writes
            // nothing.
            if (!Objects.equals(persister.appQualitySessionId, id)) {
                // persist runs before the field update, so if it throws, the old id stays and the
                // next change tries again.
                SessionIdPersister.persist(persister.fileStore, persister.sessionId, id);
                persister.appQualitySessionId = id;
            }
        }
    }

    public final void setUserId(String userId) {
        SessionIdPersister persister = this.store;
        synchronized (persister) {
            // The field named sessionId holds the user id set here; the write passes the user id
            // first and the session id second, as in onSessionChanged.
            if (!Objects.equals(persister.sessionId, userId)) {
                SessionIdPersister.persist(persister.fileStore, userId, persister.appQualitySessionId);
                persister.sessionId = userId;
            }
        }
    }
}

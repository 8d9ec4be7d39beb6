package callbacks

import timber.log.Timber
import st.babyli.babylist.model.SuggestedSite

/**
 * Hears the end of a background suggested-stores sync, where nobody waits for it: the outcome is
 * only logged.
 */
class StoreSyncCallback : SuggestedSite.SuggestedStoreSyncListener {
    override fun onCompleted() {
        Timber.d("Suggested stores synced: %d cached", SuggestedSite.allStores().size)
    }

    override fun onFailed() {
        Timber.d("Suggested stores sync failed")
    }
}

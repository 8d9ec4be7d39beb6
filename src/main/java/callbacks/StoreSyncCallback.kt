package callbacks

import logging.Logger2
import st.babyli.babylist.model.SuggestedSite

/**
 * Hears the end of a background suggested-stores sync, where nobody waits for it: the outcome is
 * only logged.
 */
class StoreSyncCallback : SuggestedSite.SuggestedStoreSyncListener {
    override fun onCompleted() {
        Logger2.d("Suggested stores synced: %d cached", SuggestedSite.allStores().size)
    }

    override fun onFailed() {
        Logger2.d("Suggested stores sync failed")
    }
}

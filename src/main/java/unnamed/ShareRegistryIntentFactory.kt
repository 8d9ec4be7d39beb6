/*
 * Intent factory that opens the share-registry screen inside BasicCircuitActivity, passing 0 and
 * the originating event location to the screen.
 */
package unnamed

import android.content.Context
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

data class ShareRegistry(val fromLocation: EventLocation) : IntentFactory {
    override fun createIntent(context: Context) =
        BasicCircuitActivity.createIntent(context, ShareRegistryScreen(0, fromLocation))
}

// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the base activity a player view is attached to. `d` is the
// player view state it hands to the next initialization; this stand-in keeps none, as there is
// never a player whose state could be kept.
package youtube

import android.app.Activity
import android.os.Bundle

open class YouTubeBaseActivity : Activity() {
    @JvmField var d: Bundle? = null
}

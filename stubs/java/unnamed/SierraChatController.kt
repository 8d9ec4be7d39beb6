// Stand-in for the vendor chat SDK's chat controller (the SDK is not served by the registry): the
// member the chat screen calls. The vendor's chat fragment is not rebuilt here, so it hands over a
// fragment with no view and the chat container stays empty.
package unnamed

import androidx.fragment.app.Fragment

class SierraChatController {
    /** The chat fragment the chat screen adds to its container; one with no view. */
    suspend fun getFragment(): Fragment = Fragment()
}

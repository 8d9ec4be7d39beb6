// Stand-in for the Ixreno web chat SDK (vendor SDK, not served): its chat screen. The vendor's web
// widget is not available here, so the screen shows nothing.
package ai.ixreno

import android.app.Activity

class IxrenoActivity : Activity()

// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the package of the app that holds the player service.
package youtubeclient

import android.content.Context

object ServicePackages {
    fun servicePackage(context: Context): String = "com.google.android.youtube"
}

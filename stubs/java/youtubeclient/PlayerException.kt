// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): a failed call to the player service.
package youtubeclient

import android.os.RemoteException

class PlayerException(cause: RemoteException) : RuntimeException(cause)

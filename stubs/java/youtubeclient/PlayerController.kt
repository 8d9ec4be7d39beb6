// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): a player, over the player service. This stand-in never connects
// to a service, so no player is ever made.
package youtubeclient

import android.os.RemoteException

class PlayerController(val service: PlayerService)

interface PlayerService {
    @Throws(RemoteException::class)
    fun currentState(): Int
}

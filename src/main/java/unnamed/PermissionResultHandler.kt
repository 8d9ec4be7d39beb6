/*
 * Casts one target to the type each callback needs. Permission results either launch the camera
 * fragment or show a toast, and listener iteration forwards the host player's events, built from
 * the given flags.
 */
package unnamed

import android.widget.Toast
import com.slack.circuit.overlay.OverlayNavigator

class PermissionResultHandler(val target: Any) : OverlayNavigator<Map<String, Boolean>>, ListenerRegistry.IterationFinished<PlaybackPlayer.Listener> {
    override fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val fragment = target as CameraLauncherFragment
        val allGranted: Boolean = permissions.keys.all { key -> permissions[key] == true }
        val cameraGranted: Boolean = permissions["android.permission.CAMERA"] == true
        // The camera launches if every permission was granted or if the camera one was, and the
        // toast shows only when both checks fail. An empty map counts as all granted.
        if (!allGranted && !cameraGranted) {
            Toast.makeText(fragment.requireContext(), R.string.permission_result_handler, 0).show()
            return
        }
        fragment.launchCamera()
    }

    override fun bindEventListener(listener: PlaybackPlayer.Listener, flags: IntKeySet) {
        val host = target as PlayerHost
        listener.onEvents(host.player, PlaybackPlayer.Events(flags))
    }
}

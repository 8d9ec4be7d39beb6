/*
 * Launches the fragment's image-capture launcher with request code 1001 only when every entry in
 * the permission result map is granted.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback

class CaptureResultCallback(
    registryEditFragment: RegistryEditFragment,
) : ActivityResultCallback<Map<String, Boolean>> {

    val fragment = registryEditFragment

    override fun onActivityResult(value: Map<String, Boolean>) {
        // The return leaves onActivityResult at the first entry that is not true, so an empty map
        // still launches.
        value.keys.forEach { key ->
            if (value[key] != true) return
        }
        fragment.capturedImageResult.launch(1001)
    }
}

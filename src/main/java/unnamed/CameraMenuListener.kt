/*
 * Handles ReviewMediaDialogFragment's media popup menu: the camera item starts capture for the
 * catalog item, or asks for camera permissions first, and the folder item opens the gallery.
 */
package unnamed

import android.view.MenuItem
import st.babyli.babylist.ui.activity.CameraActivity

class CameraMenuListener(val fragment: ReviewMediaDialogFragment) : MenuPopup.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.media_menu_camera) {
            val permissions = CameraActivity.REQUIRED_PERMISSIONS
            // A result of 0 for the first required permission counts as granted.
            if (PermissionCompat.checkSelfPermission(
                    this.fragment.baseActivity.baseContext,
                    permissions[0]
                ) == 0
            ) {
                fragment.capturedImageResult.launch(this.fragment.catalogItemId)
            } else {
                fragment.cameraPermissionsResult.launch(permissions)
            }
        } else if (item.itemId == R.id.media_menu_folder) {
            this.fragment.launchGallery()
        }
        // Every item counts as handled, unknown ones too.
        return true
    }
}

/*
 * Registers the gallery, document and camera pickers with an activity result registry when the
 * lifecycle owner is created. It keeps each returned launcher, so results go to callbacks bound to
 * this object.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import zendesk.classic.messaging.MessagingActivity
import androidx.activity.result.contract.ActivityResultContracts

class MessagingActivityPickers(
    val registry: ActivityResultRegistry,
    val activity: MessagingActivity
) : DefaultLifecycleObserver {

    /**
     * These launchers stay null until onCreate has registered them.
     */
    var galleryLauncher: RegisteredLauncher<*>? = null
    var documentLauncher: RegisteredLauncher<*>? = null
    var cameraLauncher: RegisteredLauncher<*>? = null
    var pendingPhotoUri: Uri? = null

    /**
     * Each picker is registered under its own key, and each callback is given this object.
     */
    override fun onCreate(owner: LifecycleOwner) {
        galleryLauncher = registry.register(
            "GALLERY_PICKER", owner, ActivityResultContracts.PickVisualMedia(),
            GalleryResultCallback(this)
        )
        documentLauncher = registry.register(
            "DOCUMENT_PICKER", owner, OpenMultipleDocumentsContract(),
            DocumentResultCallback(this)
        )
        cameraLauncher = registry.register(
            "TAKE_PICTURE", owner, TakePictureContract(), MessagingCallback(this)
        )
    }
}

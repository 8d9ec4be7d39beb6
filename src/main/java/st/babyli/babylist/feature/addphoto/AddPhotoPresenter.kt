/*
 * Runs the add-photo flow for one screen, taking a photo with the camera after a permission check
 * or picking one with a content picker. Either way the image goes through a crop step, and a
 * successful crop is saved, uploaded and turned into a result. Four launchers are chained in
 * `present`: crop is created first because pick and take launch it, and take is created before the
 * permission launcher that starts it. Results and permission denials leave as effects on the
 * `events` channel, and `loadingState` marks the time spent saving and uploading. Both are fields,
 * so they last as long as the presenter instance.
 */
package st.babyli.babylist.feature.addphoto

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File
import st.babyli.babylist.ui.activity.CameraActivity
import androidx.activity.result.ActivityResultLauncher as Callback
import unnamed.CropPhoto
import timber.log.Timber
import unnamed.ImageUploader
import androidx.activity.result.contract.ActivityResultContract as IntentResultContract
import unnamed.LauncherRegistry
import unnamed.PermissionChecker
import androidx.activity.result.contract.ActivityResultContracts.GetContent as PickPhotoContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import com.slack.circuit.runtime.presenter.Presenter

/**
 * Each launcher kind gets its own LauncherRegistry so the crop, pick, take and permission
 * launchers are registered separately.
 */
class AddPhotoPresenter @AssistedInject constructor(
    @Assisted private val screen: AddPhotoScreen,
    context: Context,
    private val imageUploader: ImageUploader,
    private val permissionChecker: PermissionChecker,
    private val cropLauncherRegistry: LauncherRegistry,
    private val pickLauncherRegistry: LauncherRegistry,
    private val takeLauncherRegistry: LauncherRegistry,
    private val permissionLauncherRegistry: LauncherRegistry,
) : Presenter<AddPhotoScreen.AddPhotoState> {

    /**
     * Precondition: the injected context must be a Activity, or construction throws
     * ClassCastException.
     */
    private val activity = context as Activity

    /**
     * A Channel built with no capacity is a rendezvous, so each send suspends until a collector
     * takes it; this is why every send below runs inside scope.launch.
     */
    internal val events = Channel<AddPhotoScreen.Effect>()

    /**
     * Kept as one instance so the same contract object is handed to the take-photo registry on
     * every recomposition.
     */
    private val takePhotoContract = TakePhotoContract()

    /**
     * Not wrapped in remember; it is a field of the presenter, and reading .value in present makes
     * the state recompose when savePhoto toggles it.
     */
    private val loadingState = mutableStateOf(false)

    @Composable
    override fun present(): AddPhotoScreen.AddPhotoState {
        // This scope is cancelled when present leaves composition, which also cancels any save or
        // upload still running in savePhoto.
        val scope = rememberCoroutineScope()
        val cropPhotoLauncher = rememberCropPhotoLauncher(scope)
        val pickPhotoLauncher = rememberPickPhotoLauncher(scope, cropPhotoLauncher)
        val takePhotoLauncher = rememberTakePhotoLauncher(scope, cropPhotoLauncher)
        val requestPermissionLauncher = rememberRequestPermissionLauncher(scope, takePhotoLauncher)
        val isLoading = loadingState.value
        // Remembered so recompositions return the same flow object; with receiveAsFlow each effect
        // goes to only one collector.
        val eventFlow = remember { events.receiveAsFlow() }
        return AddPhotoScreen.AddPhotoState(
            isLoading = isLoading,
            effectFlow = eventFlow,
            eventSink = { event ->
                when (event) {
                    // There are three outcomes: permission already held starts the camera; a
                    // rationale case reports a denial without prompting again; otherwise the
                    // system permission dialog is shown.
                    AddPhotoScreen.Event.TakePhotoSelected -> scope.launch {
                        when {
                            permissionChecker.isGranted(Manifest.permission.CAMERA) -> {
                                takePhotoLauncher.launch(Unit)
                            }
                            // Android returns true here after the user has refused the permission
                            // at least once without blocking further requests.
                            activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                                events.send(AddPhotoScreen.Effect.CameraPermissionDenied)
                            }
                            else -> {
                                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        }
                    }
                    AddPhotoScreen.Event.PickPhotoSelected -> pickPhotoLauncher.launch("image/*")
                    // Remove and dismiss skip all launchers and go straight to a SendResult, which
                    // closes the overlay.
                    AddPhotoScreen.Event.RemovePhotoSelected -> scope.launch {
                        events.send(AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.RemovePhoto))
                    }
                    AddPhotoScreen.Event.Dismiss -> scope.launch {
                        events.send(AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.Dismiss))
                    }
                }
            },
        )
    }

    @Composable
    private fun rememberCropPhotoLauncher(scope: CoroutineScope) =
        cropLauncherRegistry.rememberLauncher(CropResultContract()) { croppedPhoto ->
            if (croppedPhoto is CropPhotoScreen.CropPhotoResult.Success) {
                // The cropped file is deleted once savePhoto has re-saved it as an oriented image,
                // so crop output does not pile up.
                savePhoto(croppedPhoto.fileUri, scope, shouldDeleteFile = true)
            } else if (croppedPhoto is CropPhotoScreen.CropPhotoResult.Error) {
                // Crop errors do not reach savePhoto and loading is never set; they are passed to
                // CropResultSubmitter with this presenter.
                scope.launch { CropResultSubmitter(this@AddPhotoPresenter, croppedPhoto).submit() }
            }
        }

    @Composable
    private fun rememberPickPhotoLauncher(scope: CoroutineScope, cropPhotoLauncher: Callback<Any>) =
        pickLauncherRegistry.rememberLauncher(PickPhotoContract()) { photo ->
            if (photo != null) {
                cropPhotoLauncher.launch(CropPhoto(photo))
            } else {
                // A null Uri means the picker closed without a selection.
                scope.launch { EmptySelectionSubmitter(this@AddPhotoPresenter).submit() }
            }
        }

    @Composable
    private fun rememberTakePhotoLauncher(scope: CoroutineScope, cropPhotoLauncher: Callback<Any>) =
        takeLauncherRegistry.rememberLauncher(takePhotoContract) { photo ->
            if (photo != null) {
                // A cancelled camera gives null, and unlike the picker nothing is reported, so the
                // sheet stays open.
                cropPhotoLauncher.launch(CropPhoto(photo))
            }
        }

    @Composable
    private fun rememberRequestPermissionLauncher(scope: CoroutineScope, takePhotoLauncher: Callback<Unit>) =
        permissionLauncherRegistry.rememberLauncher(RequestPermissionContract()) { isGranted ->
            if (isGranted) {
                // Once the permission is granted, the camera starts straight away and the user
                // does not have to tap again.
                takePhotoLauncher.launch(Unit)
            } else {
                scope.launch { events.send(AddPhotoScreen.Effect.CameraPermissionDenied) }
            }
        }

    /**
     * Saves the photo to a file, uploads it and reports the outcome as a result.
     * The loading state is shown until the work completes.
     */
    private fun savePhoto(
        photo: Uri,
        scope: CoroutineScope,
        shouldDeleteFile: Boolean,
    ) {
        // Set before launch so the dialog shows at once rather than after the coroutine is
        // dispatched.
        loadingState.value = true
        scope.launch {
            val result = imageUploader.saveOrientedImageToFile(
                photo,
                shouldDownScale = screen.shrinkPhotoToThumbnail,
            )
            // Failure is reported, but the coroutine goes on so the source file is still deleted
            // before the return at getOrNull.
            result.onFailure { error ->
                events.send(AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.SavePhotoFailed(error)))
            }
            // Deletion runs whether saving succeeded or failed, and its Boolean result is ignored.
            if (shouldDeleteFile) {
                try {
                    // Uses only the Uri's path component, so it only deletes something when the
                    // Uri points at a local file path.
                    photo.path?.let { File(it).delete() }
                } catch (ex: SecurityException) {
                    ImageUploader.logger.d(ex)
                }
            }
            val file = result.getOrNull() ?: return@launch
            // Runs only after a successful save; the remote folder comes from the screen.
            val uploadResult = imageUploader.uploadImage(file, screen.cloudinaryPathForUpload)
            uploadResult.onFailure { error ->
                Timber.tag("AddPhotoPresenter")
                Timber.e(error)
                events.send(AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.SavePhotoFailed(error)))
            }
            // For example, a saved file plus a successful upload gives tempImageUrl equal to the
            // local file's string form and imageUrl equal to the URL returned by the uploader.
            uploadResult.onSuccess { url ->
                events.send(
                    AddPhotoScreen.Effect.SendResult(
                        AddPhotoScreen.SaveResult.PhotoSaved(
                            tempImageUrl = file.toString(),
                            imageUrl = url,
                        )
                    )
                )
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs on normal completion, exception and cancellation alike, so
            // the loading dialog cannot stay stuck on.
            loadingState.value = false
        }
    }

    /**
     * The screen is given at creation, and the context, uploader, checker and registries come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(screen: AddPhotoScreen): AddPhotoPresenter
    }

    /**
     * Contract that launches [CameraActivity].
     *
     * Input is [Unit] because we are not sending anything to [CameraActivity].
     * Output is a [Uri] that contains the file path for where the photo is saved.
     */
    private class TakePhotoContract : IntentResultContract<Unit, Uri?>() {

        /**
         * No extras are sent, which matches the Unit input.
         */
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, CameraActivity::class.java)
        }

        /**
         * A Uri comes back only when the result is RESULT_OK, an intent is present and it carries
         * the saved-photo string extra; RESULT_CANCELED, for example, gives null, which the take
         * callback ignores.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getStringExtra("st.babyli.camera.saved_photo")
                    ?.let(Uri::parse)
            } else {
                null
            }
        }
    }
}

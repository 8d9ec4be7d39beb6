/*
 * Edits a registry's title, note, URL slug and photo, backed by the repository's current registry.
 * onCreateView binds the views, and onViewCreated registers the result launchers and fills the
 * inputs. It also wires each input's change listener to onReset, which recomputes backEnabled,
 * dirty and the save state. A camera or gallery image reaches applyPickedImage, which saves it to
 * pickedPhotoFile. onNavigateUp uploads that file if set, sends the update and tracks which fields
 * changed. binding is nulled in onDestroyView, so most methods return early once the view is gone.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.ui.activity.CameraActivity
import st.babyli.babylist.ui.view.ValidationEditText

@AndroidEntryPoint
class RegistryEditFragment : RegistryEditFragmentBase() {
    @Inject
    lateinit var registryRepo: ActiveRegistryRepository
    @Inject
    lateinit var sessionHelper: ContextProvider
    @Inject
    lateinit var imageUtils: ImageUploader
    @Inject
    lateinit var urlHelper: DeepLinkParser
    @Inject
    lateinit var errorPublisher: ErrorReporter

    /**
     * The launchers are lateinit and assigned in onViewCreated, so launchCamera must not run
     * before that.
     */
    private lateinit var cameraPermissionsResult: ActivityResultLauncher<Array<String>>
    lateinit var capturedImageResult: ActivityResultLauncher<Int>
    private lateinit var galleryResult: ActivityResultLauncher<Int>

    private val cameraContract = CameraResultContract()
    private val galleryContract = GalleryPickContract()

    /**
     * A non-null value marks an unsaved photo: onReset counts it as a change, and onNavigateUp
     * uploads it.
     */
    private var pickedPhotoFile: File? = null

    private var binding: RegistryEditBinding? = null

    /**
     * With the CAMERA permission granted it opens CameraActivity directly. The input 1001 is
     * ignored by CameraResultContract.createIntent. Otherwise it requests
     * CameraActivity.REQUIRED_PERMISSIONS, and CameraPermissionCallback receives the answer.
     */
    fun launchCamera() {
        if (ContextCompat.checkSelfPermission(host.baseContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            capturedImageResult.launch(1001)
        } else {
            cameraPermissionsResult.launch(CameraActivity.REQUIRED_PERMISSIONS)
        }
    }

    /**
     * Shows the saved registry photo in the photo button, with the default drawable as
     * placeholder. A null or blank URL shows the default drawable alone, and with no registry the
     * button is left as it is.
     */
    fun loadRegistryPhoto() {
        val binding = binding ?: return
        val photoButton = binding.photoButton
        val registry = registryRepo.getRegistry2()
        if (registry != null) {
            val photoUrl = registry.photoUrl
            if (!photoUrl.isNullOrBlank()) {
                com.bumptech.glide.Glide.with(this)
                    .load(photoUrl)
                    .centerCrop()
                    .placeholder(R.drawable.registry_edit_fragment)
                    .into(photoButton)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(R.drawable.registry_edit_fragment).centerCrop().into(photoButton)
            }
        }
    }

    /**
     * The binding is captured before the coroutine starts, and the whole call is skipped when the
     * fragment is not added.
     */
    fun applyPickedImage(uri: Uri) {
        val binding = binding ?: return
        if (isAdded) {
            // save the picked image to a file, then show it with Glide
            lifecycleScope.launch(Dispatchers.Main) {
                // The cast yields null both when saving fails and when the result is not a File.
                // pickedPhotoFile is then cleared, and the default drawable is shown.
                val file = imageUtils.saveOrientedImageToFile(uri, false).getOrNull() as? File
                pickedPhotoFile = file
                if (file != null) {
                    com.bumptech.glide.Glide.with(this@RegistryEditFragment)
                        .`as`(Drawable::class.java)
                        .load(file)
                        .centerCrop()
                        .into(binding.photoButton)
                } else {
                    com.bumptech.glide.Glide.with(this@RegistryEditFragment)
                        .load(R.drawable.registry_edit_fragment).centerCrop().into(binding.photoButton)
                }

                // Runs after pickedPhotoFile is assigned, so dirty reflects the new photo.
                onReset()
            }
        }
    }

    /**
     * Each required view is looked up in turn. missingId always holds the id being checked, so the
     * thrown message names the first view that is absent. The LinearLayout and MaterialTextView
     * are only checked for presence and are not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.registry_edit_fragment_view, container, false)
        // each lookup records its id first, so a failed lookup reports the missing view
        var missingId = R.id.photo_button
        val photoButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.photo_button)
        if (photoButton != null) {
            missingId = R.id.note_input
            val noteInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.note_input)
            if (noteInput != null) {
                missingId = R.id.title_input
                val titleInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.title_input)
                if (titleInput != null) {
                    missingId = R.id.url_slug_input
                    val urlSlugInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.url_slug_input)
                    if (urlSlugInput != null) {
                        missingId = R.id.url_icon
                        val urlIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.url_icon)
                        if (urlIcon != null) {
                            missingId = R.id.registry_edit_fragment
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.registry_edit_fragment) != null) {
                                missingId = R.id.registry_edit_fragment_03fd
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.registry_edit_fragment_03fd) != null) {
                                    // The layout root must be a ScrollView, or this cast throws
                                    // ClassCastException.
                                    val root = view as ScrollView
                                    this.binding = RegistryEditBinding(root, photoButton, noteInput, titleInput, urlSlugInput, urlIcon)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later calls to loadRegistryPhoto, onReset, onPrepare and
        // onNavigateUp return early.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The launchers are registered before the photo button's click listener is set at the end
        // of this method.
        cameraPermissionsResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this))
        galleryResult = registerForActivityResult(galleryContract, UriCallback(this))
        capturedImageResult = registerForActivityResult(cameraContract, CameraResultCallback(this))
        cameraPermissionsResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this))

        val binding = binding ?: return
        val titleInput = binding.titleInput
        val noteInput = binding.noteInput
        val urlSlugInput = binding.urlSlugInput
        // Without a registry the method stops here, so no validators, photo or click listeners are
        // set up.
        val registry = registryRepo.getRegistry2() ?: return
        noteInput.setText(registry.note)
        urlSlugInput.setText(registry.urlSlug)

        // The title uses a NAME validator with the required-field error, and every text change
        // calls onReset.
        titleInput.setup(Validator(host, Validator.ValidationType.NAME, getString(R.string.error_required_field)), getString(R.string.registry_title), null,
            getString(R.string.registry_helper_title), null, true, object : ValidationEditText.TextChangeListener {
                override fun onTextChange(s: String?) {
                    this@RegistryEditFragment.onReset()
                }
            })
        titleInput.setText(registry.title)

        val baseUrl = urlHelper.baseUrl
        val urlSuffix = baseUrl.replace("https://", "", ignoreCase = true).replace("http://", "", ignoreCase = true).replace("www.", "", ignoreCase = true)
        urlSlugInput.setup(Validator(host, Validator.ValidationType.NAME, getString(R.string.error_invalid_url)), getString(R.string.registry_url), getString(R.string.registry_helper_url), null, urlSuffix, true, object : ValidationEditText.TextChangeListener {
            override fun onTextChange(s: String?) {
                this@RegistryEditFragment.onReset()
            }
        })
        urlSlugInput.setSingleLine(true)
        binding.urlIcon.setOnClickListener(RegistryUrlClickListener(this, registry))

        // 2.5f * 10 gives 25 dp, converted to pixels with the display density; at density 2.0 that
        // is 50 px. toInt truncates any fraction.
        val applyDimension = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (2.5f * 10).toFloat(),
            resources.displayMetrics
        )
        val editText = urlSlugInput.editText
        val layoutParams = editText.getLayoutParams()
        // The slug's edit text must sit in a LinearLayout, or this cast throws.
        val layoutParams2 = layoutParams as LinearLayout.LayoutParams
        (layoutParams2 as ViewGroup.MarginLayoutParams).setMarginEnd(applyDimension.toInt())
        noteInput.setup(null, getString(R.string.registry_greeting), getString(R.string.registry_greeting_help), null, null, true, object : ValidationEditText.TextChangeListener {
            override fun onTextChange(s: String?) {
                this@RegistryEditFragment.onReset()
            }
        })

        // Runs after the inputs are filled, so the button shows the saved photo until a new one is
        // picked.
        this.loadRegistryPhoto()

        // The photo button is the only entry point to the camera and gallery flow set up here.
        binding.photoButton.setOnClickListener(CameraButtonClickListener(this))
    }

    /**
     * Saves the edit. dirty and backEnabled are reset before the asynchronous upload and update
     * run.
     */
    override fun onNavigateUp() {
        val binding = binding ?: return
        AppActivity.postOnUiThread(host, false, null)

        this.lifecycleScope.launch {
            dirty = false
            backEnabled = true
            val registry = registryRepo.getRegistry2() ?: return@launch
            var photoUrl: String? = null
            // Without a picked file the existing photo URL is sent unchanged. With one, the file
            // is uploaded first, and a failed upload shows an error toast and stops before any
            // registry update.
            if (this@RegistryEditFragment.pickedPhotoFile == null) {
                photoUrl = registry.photoUrl
            } else {
                val uploadEntry = imageUtils.uploadImage(this@RegistryEditFragment.pickedPhotoFile!!, null)
                if (uploadEntry.isFailure) {
                    host.showAlertOnUiThread()
                    Toast.makeText(host, R.string.error_no_photo, Toast.LENGTH_LONG).show()
                    return@launch
                }

                // A successful upload that yields null sends a null photoUrl.
                photoUrl = uploadEntry.getOrNull()
            }

            // The update sends the current text of all three inputs together with the chosen photo
            // URL.
            val result = registryRepo.updateRegistry(UpdateRegistryData(urlSlug = binding.urlSlugInput.text.toString(), note = binding.noteInput.text.toString(), title = binding.titleInput.text.toString(), photoUrl = photoUrl), null)
            result.onSuccess {
                host.showAlertOnUiThread()
                Toast.makeText(host, R.string.registry_saved, Toast.LENGTH_LONG).show()
                val urlSlug = binding.urlSlugInput.text.toString()
                val note = binding.noteInput.text.toString()
                val title = binding.titleInput.text.toString()
                // Comparisons use the registry read at the start of this coroutine, so only fields
                // that differ from the state before saving are tracked.
                if (urlSlug != registry.urlSlug) {
                    eventTracker.trackNavClick(eventLocation, NavItem.UrlSlug)
                }
                if (note != registry.note) {
                    eventTracker.trackNavClick(eventLocation, NavItem.Greeting)
                }
                if (title != registry.title) {
                    eventTracker.trackNavClick(eventLocation, NavItem.Title)
                }
                // The avatar is tracked only for a non-blank URL that differs from the previous
                // one. Keeping the old photo never counts.
                if (!photoUrl.isNullOrBlank() && photoUrl != registry.photoUrl) {
                    eventTracker.trackNavClick(eventLocation, NavItem.Avatar)
                }
                onBackPressed()
                return@launch
            }

            // On failure the error is reported and the previous photo is reloaded into the button.
            // pickedPhotoFile stays set, so the picked image is uploaded again on the next save.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                errorPublisher.showThrowable(exception)
                host.showAlertOnUiThread()
                loadRegistryPhoto()
            }
        }
    }

    override fun onPrepare() {
        val titleInput = binding?.titleInput ?: return
        // A true result from validate() is treated, as in onReset, as a failing title, so the
        // required-field message is shown.
        if (titleInput.validate()) {
            titleInput.updateLabel(getString(R.string.error_required_field), true)
        }
    }

    /**
     * backEnabled is the negation of validate(). dirty is true when any field differs from the
     * registry or a photo was picked. Example: a valid title with only the note changed gives
     * backEnabled true and dirty true, so updateSaveState(true). With no registry, backEnabled is
     * still set, but dirty and the save state are left unchanged.
     */
    override fun onReset() {
        val binding = binding ?: return
        val titleInput = binding.titleInput
        val validationResult = titleInput.validate()
        val enableBack = !validationResult
        backEnabled = enableBack
        val registry = registryRepo.getRegistry2() ?: return
        val title = registry.title
        val note = registry.note
        val unchanged = title == titleInput.text.toString() && note == binding.noteInput.text.toString() && registry.urlSlug == binding.urlSlugInput.text.toString() && pickedPhotoFile == null
        dirty = !unchanged

        updateSaveState(backEnabled && dirty)
    }


    /**
     * Builds a GET_CONTENT request for a single image. The Int input is ignored.
     */
    class GalleryPickContract : ActivityResultContract<Int, Uri?>() {

        override fun createIntent(context: Context, input: Int): Intent {
            return Intent().apply {
                type = "image/*"
                putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
                putExtra("android.intent.category.OPENABLE", true)
                action = "android.intent.action.GET_CONTENT"
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Only result code RESULT_OK with a non-null intent returns the chosen Uri. Cancellation
            // yields null.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.data
            }

            return null
        }
    }

    /**
     * Opens CameraActivity, ignoring the Int input. On RESULT_OK with an intent, the saved photo's
     * location is read from a string extra and parsed into a Uri; anything else yields null.
     */
    class CameraResultContract : ActivityResultContract<Int, Uri?>() {

        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, CameraActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return Uri.parse(intent.getStringExtra("st.babyli.camera.saved_photo"))
            }

            return null
        }
    }

}

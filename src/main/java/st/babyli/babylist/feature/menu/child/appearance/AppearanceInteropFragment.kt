/*
 * Edits the active registry's title, note, URL slug and photo, then saves them through the
 * repository. onViewCreated registers the camera and permission launchers, fills the inputs from
 * registryRepo.currentRegistry() and links each input's validation to updateSaveState.
 * updateSaveState enables saving only when the title is valid and something differs from the
 * stored registry. A captured image arrives as a Uri, is turned into a local file held in
 * photoFile and previewed; onSave uploads that file if present and writes a copied registry.
 * binding is null outside the view's lifetime, so each method checks it first.
 */
package st.babyli.babylist.feature.menu.child.appearance

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import config.AppConfig
import databinding.AppearanceBinding
import editor.BaseEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActiveRegistryRepository
import st.babyli.babylist.data.ErrorHandler
import util.ImageUtils
import unnamed.Validator
import java.io.File
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.ui.activity.CameraActivity

class AppearanceInteropFragment : BaseEditFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive after the view is
     * gone find it null and return early.
     */
    var binding: AppearanceBinding? = null
    lateinit var cameraPermissionsResult: ActivityResultLauncher<Array<String>>
    lateinit var pickImageResult: ActivityResultLauncher<Int>
    lateinit var capturedImageResult: ActivityResultLauncher<Int>
    /**
     * Local copy of a newly captured or picked image that is not yet saved; non-null counts as a
     * change in updateSaveState and triggers an upload in onSave.
     */
    var photoFile: File? = null
    lateinit var imageUtils: ImageUtils

    /**
     * Must be assigned before onViewCreated runs, since the registry is read from it straight
     * away.
     */
    lateinit var registryRepo: ActiveRegistryRepository

    val cameraContract = CameraCaptureContract()
    val pickImageContract = ImagePickContract()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = AppearanceBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Permissions callback.
        cameraPermissionsResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Only the CAMERA entry is checked; openCamera then finds the permission granted and
            // launches the capture.
            if (it[Manifest.permission.CAMERA] == true) {
                openCamera()
            }
        }

        // Image picker callback.
        pickImageResult = registerForActivityResult(pickImageContract) {result ->
            (result as? Uri?)?.let {
                // A cancelled pick yields null, so nothing is processed.
                processPhotoUri(it)
            }
        }

        // Receives the Uri that CameraCaptureContract parses from CameraActivity's result; a null
        // result skips processing.
        capturedImageResult = registerForActivityResult(cameraContract) {
            (it as? Uri)?.let {
                processPhotoUri(it)
            }
        }

        cameraPermissionsResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it[Manifest.permission.CAMERA] == true) {
                openCamera()
            }
        }

        val binding = binding ?: return
        // Without an active registry the inputs stay empty and no validators or click listeners
        // are attached.
        val registry = registryRepo.currentRegistry() ?: return
        binding.noteInput.setText(registry.note)
        val urlSlug = registry.urlSlug
        binding.urlSlugInput.setText(urlSlug)

        val uriRule = Validator(requireBaseActivity(), Validator.ValidationType.NAME, getString(R.string.alert_error_invalid_registry_name))
        binding.titleInput.setValidator(uriRule, getString(R.string.alert_error_required),
            null, getString(R.string.alert_error_registry_title_length), null,
            true, onValidate = { updateSaveState() })
        binding.titleInput.setText(registry.title)
        val regUrlMsg = getString(R.string.alert_error_invalid_registry_url)
        val urlMsg = getString(R.string.alert_error_url)
        val subResource = AppConfig.Urls.BASE_URL.replace("https://", "", ignoreCase = true)
            .replace("http://", "", ignoreCase = true)
            .replace("www.", "", ignoreCase = true)
        binding.urlSlugInput.setValidator(Validator(requireBaseActivity(), Validator.ValidationType.NAME, getString(R.string.alert_error_invalid_url_characters)), regUrlMsg,
            urlMsg, null, subResource, true, onValidate = { updateSaveState() })
        binding.urlSlugInput.setSingleLine(true)
        binding.shareButton.setOnClickListener {
            // Shares the slug stored on the registry when the view was set up, not unsaved text in
            // the input; a slug of "my-list" gives BASE_URL followed by "/my-list".
            val newSlug = "${AppConfig.Urls.BASE_URL}/${registry.urlSlug}"
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, newSlug)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.action_share_registry)))
        }

        // 25dp converted to pixels for the current density, e.g. 50px at density 2.0; toInt below
        // drops any fraction.
        val widthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            25f,
            resources.displayMetrics
        )
        // Throws ClassCastException unless the edit text's params are LinearLayout ones; the
        // existing params object is changed in place.
        val params = binding.urlSlugInput.editText.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = widthPx.toInt()

        binding.noteInput.setValidator(null, getString(R.string.alert_error_registry_note),
            getString(R.string.alert_error_registry_note_length_1_to_x), null, null,
            true, onValidate = { updateSaveState() })
        // Shows the stored photo until a new one is captured.
        loadPhotoPreview()

        binding.photoButton.setOnClickListener {
            openCamera()
        }
    }

    fun processPhotoUri(uri: Uri) {
        val binding = binding ?: return
        // Results can arrive after the fragment is detached; this guards the Glide calls below.
        if (!isAdded) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // A failed conversion yields null, which also discards any photo chosen earlier and
            // shows the placeholder.
            photoFile = imageUtils.fileFromUri(uri, true).getOrNull()
            if (photoFile != null) {
                Glide.with(this@AppearanceInteropFragment)
                    .load(photoFile)
                    .centerCrop()
                    .into(binding.photoButton)
            }
            else {
                Glide.with(this@AppearanceInteropFragment)
                    .load(R.drawable.ic_user_placeholder_1)
                    .centerCrop()
                    .into(binding.photoButton)
            }
            // Re-evaluates the save button, since photoFile has just changed.
            updateSaveState()
        }
    }

    override fun onSave() {
        val binding = binding ?: return
        // Progress is hidden again on upload failure, on success and on an update error.
        requireBaseActivity().showProgress()

        lifecycleScope.launch {
            hasChanges = false
            isValid = true

            val registry = registryRepo.currentRegistry() ?: return@launch
            // Without a new file the stored photoUrl is kept; otherwise the file is uploaded and
            // the returned URL is used.
            val photoUrl = if (photoFile == null) {
                registry.photoUrl
            } else {
                // On upload failure the save stops before anything is written to the registry.
                imageUtils.uploadImage(photoFile!!).getOrElse {
                    requireBaseActivity().hideActionProgress()
                    Toast.makeText(requireBaseActivity(), R.string.alert_error_upload_picture, Toast.LENGTH_LONG).show()
                    return@launch
                }
            }
            val urlSlug = binding.urlSlugInput.getText()
            val title = binding.titleInput.getText()
            val note = binding.noteInput.getText()
            // copy keeps every other field of the stored registry; only the four edited values
            // change.
            val newRegistry = registry.copy(
                title = title,
                note = note,
                photoUrl = photoUrl,
                urlSlug = urlSlug
            )
            val result = registryRepo.updateRegistry(newRegistry)
            // On success exceptionOrNull below is null, so the error branch does not run.
            if (result.isSuccess) {
                requireBaseActivity().hideActionProgress()
                Toast.makeText(requireBaseActivity(), R.string.alert_success_update_registry, Toast.LENGTH_LONG).show()
                finishEditing()
            }

            val error = result.exceptionOrNull()
            error?.let { ex ->
                val context = requireContext()
                // Errors that are not ApiException reach ErrorHandler as null.
                val apiException = ex as? ApiException
                ErrorHandler.showError(context, apiException)
                requireBaseActivity().hideActionProgress()
                // Redraws the preview from the stored photoUrl, replacing the image of the unsaved
                // file, while photoFile stays set.
                loadPhotoPreview()
            }

        }
    }

    /**
     * Shows the invalid-name message only when the title input already reports an error.
     */
    override fun onTitleInvalid() {
        val binding = binding ?: return
        if (binding.titleInput.hasError()) {
            binding.titleInput.showError(getString(R.string.alert_error_invalid_registry_name), true)
        }
    }

    override fun updateSaveState() {
        val binding = binding ?: return
        // Only the title's error state decides validity; errors on the slug or note do not enter
        // here.
        isValid = !binding.titleInput.hasError()
        val registry = registryRepo.currentRegistry()
        // Without a current registry the save button keeps its previous state.
        registry?.let {
            val oldTitle = registry.title
            val oldNote = registry.note
            val urlSlug = registry.urlSlug
            val changedTitle = oldTitle != binding.titleInput.getText()
            val changedNote = oldNote != binding.noteInput.getText()
            val changedUrl = urlSlug != binding.urlSlugInput.getText()
            // Any one difference counts: an unchanged title and slug with an edited note gives
            // true, as does a held photo file with no text edits.
            hasChanges = changedTitle || changedNote || changedUrl || photoFile != null
            setSaveEnabled(isValid && hasChanges)
        }
    }

    fun openCamera() {
        if (ContextCompat.checkSelfPermission(requireBaseActivity().baseContext, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
            // The 1001 input is not used by CameraCaptureContract.
            capturedImageResult.launch(1001)
        }
        else {
            // The answer goes to the permission callback, which calls this method again if CAMERA
            // was granted.
            cameraPermissionsResult.launch(CameraActivity.PERMISSIONS)
        }
    }

    fun loadPhotoPreview() {
        val binding = binding ?: return
        val registry = registryRepo.currentRegistry() ?: return
        val userPhoto = registry.photoUrl
        // Null or blank URLs show the placeholder; otherwise the placeholder shows while the
        // remote image loads.
        if (userPhoto != null && userPhoto.isNotBlank()) {
            Glide.with(this)
                .load(registry.photoUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_user_placeholder_1)
                .into(binding.photoButton)
        } else {
            Glide.with(this)
                .load(R.drawable.ic_user_placeholder_1)
                .centerCrop()
                .into(binding.photoButton)
        }

    }
}

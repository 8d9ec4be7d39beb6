/*
 * Collects a star rating, title, description and up to five photo attachments for a catalog item
 * review inside a full-height bottom sheet, and hands submission to PendingReviewViewModel.
 * onCreate reads the item, its id and an EventLocation ordinal from the arguments, and registers
 * the result launchers. Picked or captured photo URIs flow into onPhotosSelected, which adds them
 * to the view model's media list. Observing that list drives updateMediaList, which refreshes the
 * count text and the RecyclerView adapter. updateSubmitState recomputes canSubmit from description
 * length, rating and video validity, and scrollToFirstError either submits when canSubmit is true
 * or scrolls to the first failing field.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import java.util.Objects
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.PendingReviewPhoto
import st.babyli.babylist.model.catalog.PendingReviewVideo
import st.babyli.babylist.model.interfaces.PendingReviewMedia
import st.babyli.babylist.model.interfaces.SimpleCallbackInterface
import st.babyli.babylist.ui.activity.CameraActivity
import st.babyli.babylist.ui.view.RatingBar
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber

// Bottom sheet dialog for writing a catalog item review with photo and video attachments
class ReviewMediaDialogFragment : InjectedFragment2(), MediaActionListener {
    /**
     * Defaults to REVIEW_LISTINGS_PAGE but is overwritten in onCreate from the eventLocation
     * argument; it is passed to every tracking call here.
     */
    var eventLocation: EventLocation = EventLocation.REVIEW_LISTINGS_PAGE
    /**
     * The three launchers are lateinit and assigned in onCreate, because AndroidX requires
     * registerForActivityResult to be called before the fragment reaches STARTED.
     */
    private lateinit var galleryImageResult: LaunchCallback<Int>
    private lateinit var cameraLauncher: LaunchCallback<Int>
    private lateinit var pickMediaLauncher: LaunchCallback<Array<String>>

    override fun getThemeResId(): Int = R.style.BottomSheetDialogTheme_Fullscreen

    /**
     * Kept as a field so launchGallery can build the same intent for its resolveActivity check
     * before launching through galleryImageResult.
     */
    private val cameraContract = CameraCaptureContract()
    private val galleryContract = GalleryPickContract()

    /**
     * Starts CameraActivity and turns its result into a single photo URI, or null.
     */
    class CameraCaptureContract : ActivityResultContractBase() {
        // The input must be a Number or the cast throws; the converted value is not put into the
        // intent.
        override fun createIntent(context: Context, input: Any?): Intent {
            (input as Number).toInt()
            return Intent(context, CameraActivity::class.java)
        }

        override fun parseResult(intent: Intent?, resultCode: Int): Uri? {
            // Only RESULT_OK with a non-null intent produces a URI, read from the saved_photo
            // string extra; cancellation yields null, which the cameraLauncher callback ignores.
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                Uri.parse(intent.getStringExtra("st.babyli.camera.saved_photo"))
            } else {
                null
            }
        }
    }

    class GalleryPickContract : ActivityResultContractBase() {
        override fun createIntent(context: Context, input: Any?): Intent {
            (input as Number).toInt()
            return createGalleryIntent(context)
        }

        /**
         * Builds an ACTION_GET_CONTENT request for any image type with multiple selection allowed.
         */
        fun createGalleryIntent(context: Context): Intent {
            return Intent().apply {
                type = "image/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                putExtra(Intent.CATEGORY_OPENABLE, true)
                action = Intent.ACTION_GET_CONTENT
            }
        }

        /**
         * A cancelled pick gives an empty list. A single-item result carried in data wins over
         * clipData. Otherwise every clipData item with a URI is collected, so a picker returning
         * three clip items and no data yields three URIs.
         */
        override fun parseResult(intent: Intent?, resultCode: Int): List<Uri> {
            if (resultCode != Activity.RESULT_OK) return emptyList()

            if (intent?.data != null) return listOfNotNull(intent.data)

            return mutableListOf<Uri>().apply {
                repeat(intent?.clipData?.itemCount ?: 0) {
                    intent?.clipData?.getItemAt(it)?.uri?.let { add(it) }
                }
            }
        }
    }

    /**
     * Scoped to this fragment through viewModels(), so pendingReview and media survive view
     * recreation and are restored into the fields in onViewCreated.
     */
    val viewModel: PendingReviewViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; every method that touches views
     * returns early when it is null.
     */
    private var binding: FragmentReviewMediaBinding? = null
    private lateinit var baseActivity: AppActivity
    private lateinit var workManager: WorkManager
    private var catalogItem: CatalogItem? = null
    /**
     * getInt falls back to 0 when the argument is absent.
     */
    private var catalogItemId: Int = 0
    /**
     * Written only by updateSubmitState and read by scrollToFirstError to choose between
     * submitting and showing errors.
     */
    private var canSubmit: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // catalogItem stays null when the argument is absent; API 33 and newer use the typed
        // getParcelable overload.
        requireArguments().let {
            val item: CatalogItem? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("catalogItem", CatalogItem::class.java)
                } else {
                    it.getParcelable<CatalogItem?>("catalogItem")
                }
            if (item != null) {
                catalogItem = item
            }
        }
        catalogItemId = requireArguments().getInt("catalogItemId")
        // The stored int is an ordinal index into EventLocation.values(); an absent argument gives
        // 0, the first constant.
        eventLocation = EventLocation.values()[requireArguments().getInt("eventLocation")]

        // Register for activity result in onCreate
        galleryImageResult = registerForActivityResult(galleryContract) { uris ->
            onPhotosSelected(uris)
        }
        // A successful capture is wrapped in a one-element list so it goes through the same limit
        // check as gallery picks.
        cameraLauncher = registerForActivityResult(cameraContract) { uri ->
            uri?.let { onPhotosSelected(listOf(it)) }
        }
        pickMediaLauncher = registerForActivityResult(t7()) {
        }
    }

    /**
     * Binds the layout by hand: each required child is looked up in turn, and the first one
     * missing aborts with its resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_review_media, container, false)
        // Bind every child view, remembering the id of the first one that is missing
        var missingId = R.id.button_photo
        // Any failed lookup leaves the run block via return@run and falls through to the throw
        // below. The guideline and header text are checked for presence but not kept.
        run {
            val photoButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.button_video
            val videoButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.button_guidelines
            val guidelinesButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = R.id.button_camera
            val cameraButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = R.id.button_gallery
            val galleryButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = R.id.edit_description
            val descriptionEditText = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.edit_title
            val titleEditText = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.guideline
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.image_close
            val closeImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.image_item
            val itemImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.layout_content
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.rating_bar
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, missingId) ?: return@run
            missingId = R.id.recycler_media
            val mediaRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = R.id.text_input_description
            val descriptionInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.text_input_title
            val titleInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.text_header
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.text_item_name
            val itemNameText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.text_media_count
            val mediaCountText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.text_rating_error
            val ratingErrorText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            // The root is cast to LinearLayout, so the layout's top element must be one.
            val root = view as LinearLayout
            binding = FragmentReviewMediaBinding(
                root,
                photoButton, videoButton, guidelinesButton, cameraButton,
                galleryButton, descriptionEditText, titleEditText, closeImage, itemImage,
                contentLayout, ratingBar, mediaRecyclerView, scrollView, descriptionInputLayout,
                titleInputLayout, itemNameText, mediaCountText, ratingErrorText
            )
            return root
        }
        // Reached only when a lookup failed; a complete binding has already returned.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.mediaRecyclerView?.adapter as? PendingReviewMediaAdapter)?.pendingFiles?.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the host activity is not an AppActivity; later methods rely
        // on baseActivity for strings, toasts and alerts.
        baseActivity = activity as AppActivity
        workManager = WorkManager.getInstance(baseActivity.applicationContext)
        // Tracking errors are logged and swallowed so they cannot stop the view from being set up.
        try {
            EventTracker.Provider2.getInstance().avo.trackPhotoAdd(eventLocation, listOf(catalogItemId))
        } catch (e: Throwable) {
            Timber.tag("EventTracker")
            Timber.e(e)
        }

        // Without a binding, none of the listeners or observers below are attached.
        val binding = binding ?: return

        kt9.k(viewModel.error).asLiveData().observe(viewLifecycleOwner, ErrorHandler(this))
        // Computes the initial canSubmit and submit-button state from the restored rating,
        // description and media.
        viewModel.viewModelScope.launch { updateSubmitState() }

        val ratingBar = binding.ratingBar
        val titleEditText = binding.titleEditText
        val descriptionEditText = binding.descriptionEditText

        binding.contentLayout.setOnTouchListener(TouchPerformClickListener(this))

        // Before any media arrives, the count text shows only the maximum of five.
        binding.mediaCountText.text = baseActivity.getString(R.string.media_count, MAX_PHOTO_COUNT)
        binding.closeImage.setOnClickListener(CloseClickListener(this, 1))
        binding.guidelinesButton.setOnClickListener(BulletTextClickListener(this))
        ratingBar.setRating(viewModel.pendingReview.rating)
        ratingBar.setOnClickListener(RatingClickListener(1, this, binding))
        descriptionEditText.setText(viewModel.pendingReview.text)
        descriptionEditText.addTextChangedListener(InputWatcher(this, binding))
        descriptionEditText.onFocusChangeListener = FocusChangeListener(binding)
        titleEditText.setText(viewModel.pendingReview.title)
        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a done action on the title field.
        titleEditText.imeOptions = 6
        titleEditText.addTextChangedListener(TitleTextWatcher(this, binding))
        binding.galleryButton.setOnClickListener(GalleryClickListener(this))
        binding.cameraButton.setOnClickListener(CameraClickListener(this))
        // photoButton and videoButton are also enabled or disabled by updateMediaList, and
        // videoButton is further toggled by updateSubmitState.
        binding.photoButton.setOnClickListener(DismissClickListener(this))
        binding.videoButton.setOnClickListener(SubmitClickListener(this, 1))
        setupRecyclerView(binding)

        // Existing media is pushed straight away so a recreated view shows the list without
        // waiting for the observer.
        viewModel.media.value?.takeIf { it.isNotEmpty() }?.let { updateMediaList(it) }

        // Every emission of the media list refreshes the count text and the adapter contents.
        viewModel.media.observe(this, Observer { mediaList ->
            mediaList?.let { updateMediaList(it) }
        })
    }

    /**
     * Removing an item can change video validity, so the submit state is recomputed.
     */
    override fun onMediaRemoved(media: PendingReviewMedia) {
        updateSubmitState()
    }

    /**
     * Cancels any WorkManager jobs tagged with the item's tag, then drops every entry with that
     * tag from the media list, which triggers the observer and updateMediaList.
     */
    override fun onMediaEdited(media: PendingReviewMedia) {
        workManager.cancelAllWorkByTag(media.tag)
        viewModel.media.value = viewModel.media.value
            .orEmpty()
            .toMutableList()
            .apply { removeAll { it.tag == media.tag } }
            .toList()
        // Hiding the keyboard is posted to the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) { baseActivity.hideKeyboard(binding?.root) }
    }

    /**
     * Swaps a photo in place by tag, keeping its position: if the tag sits at index 2 of four
     * items, the list stays at four and only item 2 is notified. When no tag matches, nothing
     * changes.
     */
    fun replacePhoto(photo: PendingReviewPhoto) {
        val binding = binding ?: return
        if (binding.mediaRecyclerView.adapter == null) {
            setupRecyclerView(binding)
        }
        val adapter = binding.mediaRecyclerView.adapter as PendingReviewMediaAdapter
        // The adapter is the lock shared with updateMediaList, so a replacement and a full list
        // swap cannot interleave.
        synchronized(adapter) {
            val newList = mutableListOf<PendingReviewMedia>()
            newList.addAll(adapter.media)

            val index = newList.indexOfFirst { it.tag == photo.tag }
            if (index >= 0 && index < adapter.media.size) {
                newList.removeAt(index)
                newList.add(index, photo)
                adapter.media = newList.toList()

                // The change notification goes through the application scope on the main
                // dispatcher, outside the lock.
                App.getInstance().applicationScope.launch(Dispatchers.Main) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Once the dialog is shown, its bottom sheet is fully expanded and the collapsed state is
     * skipped, so dragging down goes straight to hidden.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                (dialogInterface as BottomSheetDialog)
                    .findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                        BottomSheetBehavior.from(it).apply {
                            skipCollapsed = true
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
            }
        }
    }

    /**
     * For example, a 30-character description, rating 4 and no videos give canSubmit true. With no
     * videos the takeIf yields null and the video check defaults to true.
     */
    fun updateSubmitState() {
        val binding = binding ?: return
        // Reads the text through the input layout's edit text and treats a missing one as an empty
        // string, so the length is 0.
        val descriptionValid = binding.descriptionInputLayout.editText?.text?.toString().orEmpty().length >= MIN_DESCRIPTION_LEN
        val ratingValid = binding.ratingBar.rating > 0f
        val videosValid = viewModel.media.value
            ?.filterIsInstance<PendingReviewVideo>()
            ?.takeIf { it.isNotEmpty() }
            ?.all { it.isValid }
            ?: true

        canSubmit = descriptionValid && ratingValid && videosValid
        // The button's enabled state depends only on video validity, not on the description or
        // rating.
        binding.videoButton.isEnabled = viewModel.media.value
            ?.filterIsInstance<PendingReviewVideo>()
            ?.takeIf { it.isNotEmpty() }
            ?.all { it.isValid } ?: true
    }

    /**
     * When canSubmit is true, this records a submit event, starts the upload and returns.
     * Otherwise it marks each failing field and scrolls to the first one.
     */
    fun scrollToFirstError() {
        if (canSubmit) {
            try {
                EventTracker.Provider2.getInstance().avo.trackSubmit(eventLocation, listOf(catalogItemId))
            } catch (e: Throwable) {
                Timber.tag("EventTracker")
                Timber.e(e)
            }
            viewModel.viewModelScope.launch {
                viewModel.submitPendingPhotos(
                    catalogItemId,
                    object : SimpleCallbackInterface {
                        override fun onFailure() {
                            // Both callbacks call showAlertOnUiThread; only success also shows the
                            // upload toast and dismisses the sheet.
                            baseActivity.showAlertOnUiThread()
                        }

                        override fun onSuccess() {
                            baseActivity.showAlertOnUiThread()
                            Toast.makeText(
                                baseActivity,
                                R.string.review_upload_success,
                                Toast.LENGTH_LONG
                            ).show()
                            dismiss()
                        }
                    }
                )
            }
            return
        }

        val binding = binding ?: return
        val descriptionEditText = binding.descriptionEditText
        val ratingErrorText = binding.ratingErrorText

        // Failing views are collected in screen order: the rating error, then the description,
        // then the media list.
        val visible = buildList<View> {
            // The rating error's visibility is set here as a side effect, and the error view is
            // added only when the rating is 0.
            ratingErrorText.visibility = if (binding.ratingBar.rating == 0f) View.VISIBLE else View.GONE
            ratingErrorText.takeIf { it.isVisible }?.let { add(it) }

            // A description shorter than 25 characters is added, and the input layout's counter is
            // flagged as an error.
            if ((descriptionEditText.text?.length ?: 0) < MIN_DESCRIPTION_LEN) {
                add(descriptionEditText)
                TextInputHelper.updateCounterError(
                    binding.descriptionInputLayout,
                    MIN_DESCRIPTION_LEN
                )
            }

            // Video validity is read from pendingReview.videos, not from the media LiveData used
            // by updateSubmitState.
            if (viewModel.pendingReview.videos.filterNot { it.isValid }.any()) {
                add(binding.mediaRecyclerView)
            }
        }

        if (visible.any()) {
            visible.firstOrNull()?.let { view ->
                this.binding?.let {
                    // Scrolls to the top of the failing view's parent, or to 0 when the parent is
                    // not a View.
                    val y = (view.parent as? View)?.top ?: 0
                    it.scrollView.smoothScrollTo(0, y)
                }
            }
        }
    }

    /**
     * Opens the gallery only if some app can handle the intent, and shows a toast otherwise.
     * catalogItemId is the launch input, which the contract only casts.
     */
    fun launchGallery() {
        val intent: Intent = galleryContract.createGalleryIntent(baseActivity)
        if (intent.resolveActivity(baseActivity.packageManager) != null) {
            galleryImageResult.launch(catalogItemId)
        } else {
            Toast.makeText(baseActivity, R.string.device_no_app_for_action, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Always installs a new adapter, so callers check for a null adapter first to keep the current
     * list.
     */
    fun setupRecyclerView(binding: FragmentReviewMediaBinding) {
        binding.mediaRecyclerView.adapter = PendingReviewMediaAdapter(this)
        binding.mediaRecyclerView.i(androidx.recyclerview.widget.h(context))
    }

    /**
     * Rejects the whole batch when it would exceed five: 3 existing plus 3 new is 6, so a toast
     * shows and nothing is added, while 3 plus 2 is accepted.
     */
    fun onPhotosSelected(uris: List<Uri>) {
        Timber.i("Received photo uris: ${uris.map(Uri::toString)}")
        val currentSize = viewModel.media.value?.size ?: 0
        if (currentSize + uris.size > MAX_PHOTO_COUNT) {
            Toast.makeText(
                baseActivity,
                R.string.review_max_photo_limit,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        viewModel.addMedia(
            uris.map {
                // Each photo gets a random UUID tag, which replacePhoto and onMediaEdited use to
                // find it again.
                PendingReviewPhoto(
                    tag = Objects.requireNonNull(UUID.randomUUID().toString()),
                    uri = it
                )
            }
        )
    }

    fun submitReview() {
        // Calls blockUsingUiThread(false) before starting the same upload and callbacks that
        // scrollToFirstError uses.
        baseActivity.blockUsingUiThread(false)
        viewModel.viewModelScope.launch {
            viewModel.submitPendingPhotos(
                catalogItemId,
                object : SimpleCallbackInterface {
                    override fun onFailure() {
                        baseActivity.showAlertOnUiThread()
                    }

                    override fun onSuccess() {
                        baseActivity.showAlertOnUiThread()
                        Toast.makeText(
                            baseActivity,
                            R.string.review_upload_success,
                            Toast.LENGTH_LONG
                        ).show()
                        dismiss()
                    }
                }
            )
        }
    }

    /**
     * Keeps the count text, adapter contents and button states in step with the view model's media
     * list.
     */
    fun updateMediaList(media: List<PendingReviewMedia>) {
        val binding = binding ?: return
        if (binding.mediaRecyclerView.adapter == null) {
            setupRecyclerView(binding)
        }
        // With two items, the text is built from media_count_current with 2 and 5; with none, it
        // falls back to the maximum-only text.
        binding.mediaCountText.text = if (media.isNotEmpty()) {
            baseActivity.getString(R.string.media_count_current, media.size, MAX_PHOTO_COUNT)
        } else {
            baseActivity.getString(R.string.media_count, MAX_PHOTO_COUNT)
        }
        val adapter = binding.mediaRecyclerView.adapter as PendingReviewMediaAdapter
        // The new list is assigned under the adapter lock and the full refresh is posted to the
        // main dispatcher.
        synchronized(adapter) {
            adapter.media = media
            App.getInstance().applicationScope.launch(Dispatchers.Main) { adapter.notifyDataSetChanged() }
        }
        // Both buttons stay enabled while the list holds at most five items.
        listOf(binding.photoButton, binding.videoButton).forEach { button ->
            button.isEnabled = media.size <= MAX_PHOTO_COUNT
        }
    }

    companion object {
        /**
         * Minimum description length checked by updateSubmitState and scrollToFirstError.
         */
        private const val MIN_DESCRIPTION_LEN = 25
        /**
         * Cap on attached media, used by the photo limit check, the count text and button
         * enabling.
         */
        private const val MAX_PHOTO_COUNT = 5
    }
}

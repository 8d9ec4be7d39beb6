/*
 * Shows a captured photo with back and done buttons inside CameraActivity. onCreate reads the
 * photo URI from the fragment arguments, and onCreateView inflates the layout and binds its four
 * required views into a PhotoViewHolder. onViewCreated then loads the image with Glide and wires
 * both buttons to listeners that hold this fragment. The binding exists only between onCreateView
 * and onDestroyView.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import st.babyli.babylist.ui.activity.CameraActivity

class CameraPreviewFragment : Fragment() {

  lateinit var photoUri: Uri

  private var binding: PhotoViewHolder? = null

  lateinit var cameraActivity: CameraActivity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The arguments bundle must be present; requireArguments throws otherwise.
    photoUri = Uri.parse(requireArguments().getString(PHOTO_URI_ARG))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = inflater.inflate(R.layout.activity_photo, container, false)
    // id is reassigned before each lookup so that, if one view is missing, the failure message
    // names that exact view.
    var id = R.id.camera_back_button
    val cameraButtonBack = ViewBindings.findChildViewById<ImageButton>(root, id)
    if (cameraButtonBack != null) {
      id = R.id.camera_done_button
      val cameraButtonDone = ViewBindings.findChildViewById<ImageButton>(root, id)
      if (cameraButtonDone != null) {
        id = R.id.photo_bottom
        val photoBottom = ViewBindings.findChildViewById<Guideline>(root, id)
        if (photoBottom != null) {
          id = R.id.photo_view
          val photoView = ViewBindings.findChildViewById<ImageView>(root, id)
          if (photoView != null) {
            binding = PhotoViewHolder(
              root as ConstraintLayout, cameraButtonBack, cameraButtonDone,
              photoView
            )
            return root
          }
        }
      }
    }
    // Reached only when a lookup returned null; for example, if photo_view is absent, id still
    // holds R.id.photo_view here.
    val missingId = root.resources.getResourceName(id)
    Assertions.fail("Missing required view with ID: $missingId")
    return null
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references once the view hierarchy is destroyed.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The host must be a CameraActivity, or this cast throws.
    cameraActivity = getActivity() as CameraActivity
    // The binding is null only if onCreateView failed to find a required view.
    binding ?: return
    val requestManager = Glide.with(this)
    val uri = photoUri
    val drawableRequest = requestManager.`as`(Drawable::class.java)
    val loadRequest = drawableRequest.load(uri)
    // fitCenter scales the photo to fit inside the ImageView while keeping its aspect ratio.
    loadRequest
      .fitCenter()
      .into(binding!!.imageView)
    binding!!.leftButton.setOnClickListener(CameraBackClickListener(this))
    binding!!.rightButton.setOnClickListener(CameraDoneClickListener(this))
  }

  companion object {

    private const val PHOTO_URI_ARG = "photoUri"
  }
}

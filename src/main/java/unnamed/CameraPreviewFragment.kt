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
import st.babyli.babylist.ui.activity.CameraActivity

internal class CameraPreviewFragment : Fragment() {

  private lateinit var photoUri: Uri

  private var binding: PhotoViewHolder? = null

  private var activity: CameraActivity? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment must be created with the photoUri argument.
    photoUri = Uri.parse(requireArguments().getString(PHOTO_URI_ARG))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = inflater.inflate(R.layout.activity_photo, container, false)
    // id always holds the view being looked up, so the failure message names the first missing
    // view.
    var id = R.id.camera_back_button
    val cameraButtonBack = Views.findChildById(root, id) as ImageButton?
    if (cameraButtonBack != null) {
      id = R.id.camera_done_button
      val cameraButtonDone = Views.findChildById(root, id) as ImageButton?
      if (cameraButtonDone != null) {
        id = R.id.photo_bottom
        val photoBottom = Views.findChildById(root, id) as Guideline?
        if (photoBottom != null) {
          id = R.id.photo_view
          val photoView = Views.findChildById(root, id) as ImageView?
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
    // Reached only when one of the required views was not found.
    val missingId = root.resources.getResourceName(id)
    Failures.fail("Missing required view with ID: $missingId")
    return null
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding stops the fragment from holding views after its view is destroyed.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cast throws if the fragment is hosted by any activity other than CameraActivity.
    activity = getActivity() as CameraActivity
    // Without a binding there is nothing to load into or attach listeners to.
    binding ?: return
    val requestManager = com.bumptech.glide.a.b(context).d(this)
    val uri = photoUri
    val drawableRequest = requestManager.a(Drawable::class.java)
    val loadRequest = drawableRequest.L(uri)
    // Resource URIs get the request's resource options applied on top of the load.
    (if ("android.resource" == uri.scheme) drawableRequest.F(loadRequest) else loadRequest)
      .h()
      .r(fy5.b, du2(), true)
      .I(binding!!.photoView)
    // binding was checked non-null above. Both listeners receive this fragment.
    binding!!.cameraButtonBack.setOnClickListener(ACameraBackClickListener(this))
    binding!!.cameraButtonDone.setOnClickListener(ADoneClickListener(this))
  }

  companion object {

    private const val PHOTO_URI_ARG = "photoUri"
  }
}

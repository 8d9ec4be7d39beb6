package unnamed

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.R
import androidx.viewbinding.ViewBindings

/**
 * The views of one onboarding option (R.layout.option_item, included once per option in the
 * onboarding steps' layouts): its label, its picture and the button over the whole option.
 */
class OptionItemBinding(
    private val rootView: ConstraintLayout,
    val button: AppCompatButton,
    val image: ImageView,
    val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Binds an included option item; fails naming the first view the item lacks. */
        @JvmStatic
        fun bind(rootView: View): OptionItemBinding {
            var id = R.id.option_button
            val button = ViewBindings.findChildViewById<AppCompatButton>(rootView, id)
            if (button != null) {
                id = R.id.option_image
                val image = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (image != null) {
                    id = R.id.option_title
                    val title = ViewBindings.findChildViewById<MaterialTextView>(rootView, id)
                    if (title != null) {
                        return OptionItemBinding(rootView as ConstraintLayout, button, image, title)
                    }
                }
            }
            Assertions.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}

package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.R
import androidx.viewbinding.ViewBindings

/**
 * The views of one answer row of an onboarding question (R.layout.question_item, included once
 * per answer): its title, the hint under it and its answer button.
 */
class QuestionItemBinding(
    private val rootView: LinearLayout,
    val titleView: MaterialTextView,
    val hintView: MaterialTextView,
    val answerButton: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /** Binds an included answer row; fails naming the first view the row lacks. */
        @JvmStatic
        fun bind(rootView: View): QuestionItemBinding {
            var id = R.id.question_title
            val title = ViewBindings.findChildViewById<MaterialTextView>(rootView, id)
            if (title != null) {
                id = R.id.question_hint
                val hint = ViewBindings.findChildViewById<MaterialTextView>(rootView, id)
                if (hint != null) {
                    id = R.id.question_answer_button
                    val button = ViewBindings.findChildViewById<AppCompatButton>(rootView, id)
                    if (button != null) {
                        return QuestionItemBinding(rootView as LinearLayout, title, hint, button)
                    }
                }
            }
            Assertions.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}

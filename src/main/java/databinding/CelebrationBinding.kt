package databinding

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import nl.dionsegijn.konfetti.xml.KonfettiView

/** The views of the checklist celebration (R.layout.celebration): the close button, the confetti, subtitle and title. */
class CelebrationBinding(
    private val rootView: ConstraintLayout,
    val button: AppCompatButton,
    val konfetti: KonfettiView,
    val subtitle: MaterialTextView,
    val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

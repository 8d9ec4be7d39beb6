package unnamed

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The adoption age step's views (R.layout.onboarding): its five age buttons. The step binds it by
 * hand.
 */
class OnboardingBinding(
    private val root: ConstraintLayout,
    val button6months: AppCompatButton,
    val button12months: AppCompatButton,
    val button18months: AppCompatButton,
    val button24months: AppCompatButton,
    val buttonMonths: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}

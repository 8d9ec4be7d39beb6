package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The first-time-parent step's views (R.layout.fragment_onboarding_two): its two answer rows.
 * FirstTimeParentFragment binds it by hand.
 */
class FragmentOnboardingTwoBinding(
    private val rootView: ConstraintLayout,
    val firstQuestion: QuestionItemBinding,
    val secondQuestion: QuestionItemBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

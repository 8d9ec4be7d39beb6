/*
 * Binds the first-time-parent onboarding step's layout by hand, then fills its two question rows.
 * onCreateView checks the required views in order and keeps in i the id of the next one to check,
 * so a failure names the first missing view. onViewCreated gives each row a title and an answer
 * listener; these listeners read onboardingActivity, which is set just before.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import androidx.viewbinding.ViewBindings

class FirstTimeParentFragment : Fragment() {

  /**
   * The binding is set only when every required view was found. It is cleared in onDestroyView so
   * no views are held once the view is gone.
   */
  @JvmField var binding: FragmentOnboardingTwoBinding? = null

  /**
   * This is set in onViewCreated. The answer listeners read it on click, which always comes after
   * that.
   */
  lateinit var onboardingActivity: OnboardingActivity

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_onboarding_two, group, false)
    // i starts at the first include, so a layout without it reports include2.
    var i = R.id.include2

    val include = ViewBindings.findChildViewById<View>(view, R.id.include2)
    if (include != null) {
      val b = QuestionItemBinding.bind(include)

      val include2 = ViewBindings.findChildViewById<View>(view, R.id.include3)
      if (include2 != null) {
        val b2 = QuestionItemBinding.bind(include2)
        i = R.id.question_container

        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.question_container) != null) {
          i = R.id.question_text

          if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.question_text) != null) {
            val layout = view as ConstraintLayout
            binding = FragmentOnboardingTwoBinding(layout, b, b2)
            return layout
          }
        }
      } else {
        // The first include was found but the second was not, so the second one's id is reported.
        i = R.id.include3
      }
    }

    // Assertions.fail returns Nothing, as its other uses show, so the return below is never
    // reached.
    Assertions.fail("Missing required view with ID: ".plus(view.resources.getResourceName(i)))

    return null
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This throws if the fragment is detached or hosted by any activity other than
    // OnboardingActivity.
    onboardingActivity = activity!! as OnboardingActivity

    binding?.let {
      val q1 = it.firstQuestion
      val q1Title = q1.titleView

      val q2 = it.secondQuestion
      val q2Title = q2.titleView

      q2Title.text = getString(R.string.question_title_two)
      q2Title.textSize = 28f
      q2.hintView.visibility = View.GONE
      // The second row is the "no" answer.
      q2.answerButton.setOnClickListener(OnboardingParentClickListener(this))

      q1Title.text = getString(R.string.question_title_one)
      q1Title.textSize = 28f
      q1.hintView.visibility = View.GONE
      // The first row is the "yes" answer, which marks the user as a first-time parent.
      q1.answerButton.setOnClickListener(FirstQuestionClickListener(this))

      onboardingActivity.updateProgress(56)
    }
  }
}

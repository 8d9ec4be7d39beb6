package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import st.babyli.babylist.R
import st.babyli.babylist.feature.onboarding.OnboardingActivity

/**
 * The step after the due date question when no date was picked: it says the date can come later
 * and leads on to the questions, as the step shown for a picked date does.
 */
class NoDueDateFragment : Fragment() {
    private var binding: ItemViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ItemViewBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onboardingActivity = requireActivity() as OnboardingActivity
        val binding = binding ?: return
        binding.title.text = getString(R.string.onboarding_no_due_date_title)
        binding.subtitle.text = getString(R.string.onboarding_no_due_date_subtitle)
        binding.image.setImageResource(R.drawable.onboarding_journey_date)
        binding.button.text = getString(R.string.cta_continue)
        binding.button.setOnClickListener { onboardingActivity.openStep(FirstTimeParentFragment()) }
        onboardingActivity.updateProgress(42)
    }
}

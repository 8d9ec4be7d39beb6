package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import st.babyli.babylist.R
import st.babyli.babylist.feature.onboarding.OnboardingActivity

/**
 * Shown in place of the remaining questions when onboarding is already completed (the user has
 * an account): one button takes the user Home, which becomes the only screen of the task.
 */
class OnboardingCompletedFragment : Fragment() {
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
        binding.title.text = getString(R.string.onboarding_completed_title)
        binding.subtitle.text = getString(R.string.onboarding_completed_subtitle)
        binding.image.setImageResource(R.drawable.baby_bag_fall)
        binding.button.text = getString(R.string.cta_continue)
        binding.button.setOnClickListener {
            onboardingActivity.activityNavigator.launchDestination(HomeDestination(setAsRoot = true), null)
        }
        onboardingActivity.updateProgress(100)
    }
}

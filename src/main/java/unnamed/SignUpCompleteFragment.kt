package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import st.babyli.babylist.R
import st.babyli.babylist.feature.onboarding.OnboardingActivity

/**
 * The last onboarding step, shown once the account and its registry are made: a welcome with
 * one button that takes the new user to Home, which becomes the only screen of the task (the
 * questionnaire cannot be gone back to).
 */
class SignUpCompleteFragment : Fragment() {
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
        binding.title.text = getString(R.string.welcome_user)
        binding.subtitle.visibility = View.GONE
        binding.image.setImageResource(R.drawable.baby_bag_fall)
        binding.button.text = getString(R.string.cta_continue)
        binding.button.setOnClickListener {
            onboardingActivity.activityNavigator.launchDestination(HomeDestination(setAsRoot = true), null)
        }
        onboardingActivity.updateProgress(100)
    }
}

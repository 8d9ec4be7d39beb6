/*
 * Onboarding screen that inflates ItemViewBinding and, in onViewCreated, fills it with a
 * congratulations subtitle built from the hosting OnboardingActivity's partnerName, an image and a
 * button wired to FinishOnClickListener, while hiding the title. The binding exists only between
 * onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import st.babyli.babylist.feature.onboarding.OnboardingActivity

class OnboardingFragment : Fragment() {
    var binding: ItemViewBinding? = null
    var onboardingActivity: OnboardingActivity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemViewBinding.inflate(inflater, container)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast gives null when the fragment is detached and throws if another activity hosts
        // it.
        onboardingActivity = getActivity() as OnboardingActivity?
        binding?.let {
            // A null or empty partnerName falls back to R.string.error_user; otherwise nonBlank()
            // is applied, and a null result becomes an empty string.
            val partnerName = if (TextUtils.isEmpty(onboardingActivity?.partnerName)) getString(
                R.string.error_user
            ) else onboardingActivity?.partnerName?.nonBlank() ?: ""
            it.subTitle.setText(getString(R.string.onboarding_congrats, partnerName))
            it.image.setImageResource(R.drawable.baby_bag_fall)
            it.button.setOnClickListener(FinishOnClickListener(this))
            // INVISIBLE keeps the title's space in the layout, unlike GONE.
            it.title.setVisibility(View.INVISIBLE)
        }
    }
}

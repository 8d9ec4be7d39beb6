/*
 * Shows a single onboarding card whose subtitle, image, title visibility and button action depend
 * on the host activity's journey type. It then reports step progress to that activity. The view is
 * inflated through ItemViewBinding and released in onDestroyView.
 */
package st.babyli.babylist.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import st.babyli.babylist.R.drawable
import st.babyli.babylist.R.string
import st.babyli.babylist.feature.onboarding.OnboardingActivity.JourneyType
import unnamed.ClickDispatchListener
import unnamed.ContinueClickListener
import unnamed.ItemViewBinding
import unnamed.LocalZone
import unnamed.MilestoneSkipClickListener
import unnamed.SerializableInstant
import unnamed.toZonedDateTime
import unnamed.utcNow

class DueDateStepFragment : Fragment() {
    lateinit var onboardingActivity: OnboardingActivity
    private var binding: ItemViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept only while the view exists; onDestroyView clears it.
        binding = ItemViewBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the host is not an OnboardingActivity.
        onboardingActivity = (activity as OnboardingActivity?)!!
        val viewBinding = binding ?: return
        val title = viewBinding.title
        val button = viewBinding.button
        val image = viewBinding.image
        val subtitle = viewBinding.subtitle
        val hostActivity = onboardingActivity

        // A null journey type, or any type without a branch, falls into the empty else and leaves
        // the card's layout defaults untouched.
        when (hostActivity.journeyType) {
            JourneyType.Pregnancy, JourneyType.Surrogacy -> {

                var year: Int
                val selectedDate = hostActivity.selectedDate
                // The year comes from the chosen date or, if there is none, from the current year
                // in the current zone. It fills the estimated_due_date string's argument as text.
                year = if (selectedDate != null) {
                    selectedDate.date.year
                } else {
                    val zone = LocalZone.current()
                    SerializableInstant.utcNow().toZonedDateTime(zone)
                            .date.year
                }

                val placeholderWithVariables = onboardingActivity.getString(string.estimated_due_date, year.toString())
                subtitle.text = placeholderWithVariables
                button.setOnClickListener(MilestoneSkipClickListener(this))
                image.setImageResource(drawable.onboarding_journey_date)
            }
            JourneyType.Adoption -> {
                subtitle.text = resources.getString(string.adoption_story)
                image.setImageResource(drawable.adopt_gift_request_image)
                button.setOnClickListener(ContinueClickListener(this))
                // INVISIBLE hides the title but keeps its space, so the layout does not shift.
                title.setVisibility(View.INVISIBLE)
            }
            JourneyType.Trying -> {
                subtitle.text = resources.getString(string.journey_subtitle)
                image.setImageResource(drawable.onboarding_journey_trying)
                button.setOnClickListener(ClickDispatchListener(this, 0))
                title.setVisibility(View.INVISIBLE)
            }
            else -> {}
        }

        // Adoption reports progress 28; every other type, including null, reports 42.
        if (onboardingActivity.journeyType === JourneyType.Adoption) {
            onboardingActivity.updateProgress(28)
        } else {
            onboardingActivity.updateProgress(42)
        }
    }
}

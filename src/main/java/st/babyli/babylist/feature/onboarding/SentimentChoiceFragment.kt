/*
 * Shows three sentiment options (excited, overwhelmed and exploring), each an included option
 * item. After a choice it logs the sentiment and opens CreateAccountFragment. onCreateView binds
 * review_options by hand and stops at the first missing view. onViewCreated fills in each option's
 * title, image and click listener and reports progress to OnboardingActivity.
 * trackSentimentAndNext reads the sentiment already stored on the activity, so that value must be
 * set before it runs.
 */
package st.babyli.babylist.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import st.babyli.babylist.R.drawable
import st.babyli.babylist.R
import st.babyli.babylist.R.layout
import st.babyli.babylist.R.string
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.Assertions
import unnamed.ExcitedClickListener
import unnamed.OnboardingExploreClickListener
import unnamed.OptionItemBinding
import unnamed.OverwhelmedClickListener
import unnamed.SentimentOptionsBinding
import androidx.viewbinding.ViewBindings

class SentimentChoiceFragment : Fragment() {
    lateinit var onboardingActivity: OnboardingActivity
    private var binding: SentimentOptionsBinding? = null

    /**
     * The id variable named activity holds the id being checked, so the failure message names the
     * first missing view. translatable_test_view and title must exist but are not kept in the
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(layout.review_options, container, false)
        var activity: Int = R.id.excited
        val excitedView = ViewBindings.findChildViewById<View>(root, activity)
        if (excitedView != null) {
            val excitedBinding = OptionItemBinding.bind(excitedView)
            activity = R.id.overwhelmed
            val overwhelmed = ViewBindings.findChildViewById<View>(root, activity)
            if (overwhelmed != null) {
                val overwhelmedBinding = OptionItemBinding.bind(overwhelmed)
                activity = R.id.exploring
                val exploring = ViewBindings.findChildViewById<View>(root, activity)
                if (exploring != null) {
                    val exploringBinding = OptionItemBinding.bind(exploring)
                    activity = R.id.translatable_test_view
                    if (ViewBindings.findChildViewById<LinearLayout>(root, activity) != null) {
                        activity = R.id.title
                        if (ViewBindings.findChildViewById<MaterialTextView>(root, activity) != null) {
                            // Throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            val excited = root as ConstraintLayout?
                            binding = SentimentOptionsBinding(excited, excitedBinding, overwhelmedBinding, exploringBinding)
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Reached from any failed check above; the message uses the id of the view that was
        // missing.
        Assertions.fail("Missing required view with ID: " + root.resources.getResourceName(activity))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views outlive onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws unless the fragment is hosted by an OnboardingActivity.
        onboardingActivity = (activity as OnboardingActivity?)!!
        val viewBinding = binding ?: return
        val userDefinedAttrs = viewBinding.exploring
        val tertiaryLoadingView = viewBinding.overwhelmed
        val excitedView = viewBinding.excited
        // Locale.ROOT makes the uppercase titles the same under every device locale.
        val locale = Locale.ROOT
        var title = excitedView.title
        var text = resources.getString(string.excited)
        var textUpper = text.uppercase(locale)
        title.setText(textUpper)
        var image = excitedView.image
        image.setImageResource(drawable.onboarding_options_excited)
        val button = excitedView.button
        // Each option gets its own listener class; here the excited container's button gets
        // ExcitedClickListener.
        button.setOnClickListener(ExcitedClickListener(this))


        title = tertiaryLoadingView.title
        text = resources.getString(string.navigate_overwhelmed)
        textUpper = text.uppercase(locale)
        title.setText(textUpper)
        image = tertiaryLoadingView.image
        image.setImageResource(drawable.onboarding_options_overwhelmed)
        tertiaryLoadingView.button.setOnClickListener(OverwhelmedClickListener(this))


        title = userDefinedAttrs.title
        text = resources.getString(string.navigate_exploring)
        textUpper = text.uppercase(locale)
        title.setText(textUpper)
        image = userDefinedAttrs.image
        image.setImageResource(drawable.onboarding_options_exploring)
        userDefinedAttrs.button.setOnClickListener(OnboardingExploreClickListener(this))

        // Reports progress 70 to the activity.
        onboardingActivity.updateProgress(70)
    }

    /**
     * Each of the three sentiments sends its own label under ONBOARDING_MINUS_SENTIMENT, and a
     * null sentiment sends nothing. CreateAccountFragment opens in every case, so navigation does
     * not depend on a sentiment being set.
     */
    fun trackSentimentAndNext() {
        val sentiment = onboardingActivity.sentiment
        if (sentiment === OnboardingActivity.Sentiment.Excited) {
            EventTracker.Provider2.getInstance().trackNamed(EventLocation.ONBOARDING_MINUS_SENTIMENT, "excited")
        } else if (sentiment === OnboardingActivity.Sentiment.Overwhelmed) {
            EventTracker.Provider2.getInstance().trackNamed(EventLocation.ONBOARDING_MINUS_SENTIMENT, "overwhelmed")
        } else if (sentiment === OnboardingActivity.Sentiment.Exploring) {
            EventTracker.Provider2.getInstance().trackNamed(EventLocation.ONBOARDING_MINUS_SENTIMENT, "exploring")
        }

        onboardingActivity.openStep(CreateAccountFragment())
    }
}

/*
 * Shows four journey options, each an included option item with a title, an image and a button,
 * and passes the choice on to the next onboarding step. onCreateView binds page_options by hand
 * and stops at the first missing view. onViewCreated fills in each option and, when the activity's
 * location is the onboarding one, logs a screen view. trackChoiceAndNext reads the journey type
 * already stored on OnboardingActivity, sends an analytics event for it and opens the due-date
 * step that fits that type.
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
import st.babyli.babylist.feature.onboarding.OnboardingActivity.JourneyType
import st.babyli.babylist.utility.EventTracker
import unnamed.AdoptionChoiceClickListener
import unnamed.AnalyticsEvents.EventLocation
import unnamed.Assertions
import unnamed.FilterBindingHolder
import timber.log.Timber
import unnamed.OptionItemBinding
import unnamed.PregnancyClickListener
import unnamed.SurrogacyChoiceClickListener
import unnamed.TryingChoiceClickListener
import androidx.viewbinding.ViewBindings

class JourneyChoiceFragment : Fragment() {
    lateinit var onboardingActivity: OnboardingActivity
    private var binding: FilterBindingHolder? = null

    /**
     * Each option container is looked up and bound with OptionItemBinding in turn. The id variable
     * always holds the view being checked, so the failure message names the first missing one.
     * translatable_test_view and title must exist but are not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(layout.page_options, container, false)
        var dismissDrawer: Int = R.id.primary_option_view
        val swipeRefresh = ViewBindings.findChildViewById<View>(root, dismissDrawer)
        if (swipeRefresh != null) {
            val optionItemBinding = OptionItemBinding.bind(swipeRefresh)
            dismissDrawer = R.id.secondary_option_view
            val onOptedOutClick = ViewBindings.findChildViewById<View>(root, dismissDrawer)
            if (onOptedOutClick != null) {
                val quaternaryViewBinding = OptionItemBinding.bind(onOptedOutClick)
                dismissDrawer = R.id.tertiary_option_view
                val updateTest1 = ViewBindings.findChildViewById<View>(root, dismissDrawer)
                if (updateTest1 != null) {
                    val quinaryViewBinding = OptionItemBinding.bind(updateTest1)
                    dismissDrawer = R.id.quaternary_option_view
                    val fourthOptionView = ViewBindings.findChildViewById<View>(root, dismissDrawer)
                    if (fourthOptionView != null) {
                        val senaryViewBinding = OptionItemBinding.bind(fourthOptionView)
                        dismissDrawer = R.id.translatable_test_view
                        if (ViewBindings.findChildViewById<LinearLayout>(root, dismissDrawer) != null) {
                            dismissDrawer = R.id.title
                            if (ViewBindings.findChildViewById<MaterialTextView>(root, dismissDrawer) != null) {
                                // Throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                val clearTestCache = root as ConstraintLayout?
                                binding = FilterBindingHolder(clearTestCache, optionItemBinding, quaternaryViewBinding, quinaryViewBinding, senaryViewBinding)
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check above.
        Assertions.fail("Missing required view with ID: " + root.resources.getResourceName(dismissDrawer))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws unless the fragment is hosted by an OnboardingActivity.
        onboardingActivity = (activity as OnboardingActivity?)!!

        val viewBinding = binding ?: return
        val quaternaryView = viewBinding.quaternaryView
        val optionFurBirdHouse = viewBinding.tertiaryView
        val skipSkinFix = viewBinding.primaryView
        val secondaryView = viewBinding.secondaryView
        // Locale.ROOT keeps uppercasing independent of the device locale; for example, under a
        // Turkish locale 'i' would otherwise become a dotted capital I.
        val locale = Locale.ROOT
        // The quaternary container gets the option_text_baby title, the trying image and the
        // Trying listener.
        var title = quaternaryView.title
        var text = resources.getString(string.option_text_baby)
        var textUpper = text.uppercase(locale)
        title.setText(textUpper)
        var image = quaternaryView.image
        image.setImageResource(drawable.onboarding_choice_trying)
        var button = quaternaryView.button
        button.setOnClickListener(TryingChoiceClickListener(this))

        // The tertiary container gets the surrogacy title, image and listener.
        title = optionFurBirdHouse.title
        text = resources.getString(string.surrogacy)
        textUpper = text.uppercase(locale)
        title.setText(textUpper)
        image = optionFurBirdHouse.image
        image.setImageResource(drawable.onboarding_choice_surrogacy)
        button = optionFurBirdHouse.button
        button.setOnClickListener(SurrogacyChoiceClickListener(this))

        // The primary container gets the optional_skip title with the adoption image and listener.
        title = skipSkinFix.title
        text = resources.getString(string.optional_skip)
        textUpper = text.uppercase(locale)
        title.setText(textUpper)
        image = skipSkinFix.image
        image.setImageResource(drawable.onboarding_choice_adoption)
        button = skipSkinFix.button
        button.setOnClickListener(AdoptionChoiceClickListener(this))


        // The secondary container gets the pregnancy title, image and listener.
        title = secondaryView.title
        text = resources.getString(string.option_text_pregnancy)
        textUpper = text.uppercase(locale)
        title.setText(textUpper)
        image = secondaryView.image
        image.setImageResource(drawable.onboarding_choice_pregnant)
        button = secondaryView.button
        button.setOnClickListener(PregnancyClickListener(this))

        val hostActivity = onboardingActivity
        // Reports progress 14 to the activity; the due-date steps opened next report 28 or 42.
        hostActivity.updateProgress(14)
        val location = hostActivity.avoLocation
        // The screen view is logged only when the activity's location is ONBOARDING; any other
        // location skips it.
        if (location == EventLocation.ONBOARDING) {
            val tracker = EventTracker.Provider2.getInstance()
            val pdpLocation = EventLocation.PDP
            // Any Throwable from the tracker is caught and logged, so an analytics failure cannot
            // stop the view setup.
            try {
                val avo = tracker.avo
                avo.onboardingScreenViewed()
            } catch (error: Throwable) {
                // Timber.tag applies only to the next log call, so this error is tagged
                // EventTracker.
                Timber.tag("EventTracker")
                Timber.e(error)
            }
        }
    }

    /**
     * Uses the journey type stored on the activity, so that type must be set before this is
     * called. Each known type sends its own label under ONBOARDING_MINUS_ROAD_AHEAD. A null type
     * sends nothing but still navigates.
     */
    fun trackChoiceAndNext() {
        val journeyType: JourneyType? = onboardingActivity.journeyType
        if (journeyType === OnboardingActivity.JourneyType.Pregnancy) {
            EventTracker.Provider2.getInstance().trackNamed(EventLocation.ONBOARDING_MINUS_ROAD_AHEAD, "pregnancy")
        } else if (journeyType === OnboardingActivity.JourneyType.Adoption) {
            EventTracker.Provider2.getInstance().trackNamed(EventLocation.ONBOARDING_MINUS_ROAD_AHEAD, "adoption")
        } else if (journeyType === OnboardingActivity.JourneyType.Surrogacy) {
            EventTracker.Provider2.getInstance().trackNamed(EventLocation.ONBOARDING_MINUS_ROAD_AHEAD, "surrogacy")
        } else if (journeyType === OnboardingActivity.JourneyType.Trying) {
            EventTracker.Provider2.getInstance().trackNamed(EventLocation.ONBOARDING_MINUS_ROAD_AHEAD, "stillTrying")
        }

        // Pregnancy and Surrogacy open DueDateInputFragment to pick a date. Adoption, Trying and
        // null open DueDateStepFragment.
        if (journeyType !== OnboardingActivity.JourneyType.Pregnancy && journeyType !== OnboardingActivity.JourneyType.Surrogacy) {
            onboardingActivity.openStep(DueDateStepFragment())
        } else {
            onboardingActivity.openStep(DueDateInputFragment())
        }
    }
}

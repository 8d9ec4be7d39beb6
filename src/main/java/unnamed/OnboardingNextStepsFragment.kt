/*
 * Hosts the onboarding next-steps Screen in a ComposeView, themed by BlTheme, and hands its two
 * actions to the onboarding activity: continue reveals the itineraries, and back navigates back.
 * The injected DeeplinkNavigator is passed on to the screen.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.runtime.screen.Screen

/**
 * Onboarding screen hosting Compose content.
 */
@AndroidEntryPoint
class OnboardingNextStepsFragment : BaseFragment() {

    @Inject
    lateinit var preferences: Circuit

    /**
     * Set by Hilt when the fragment attaches, before onCreateView reads it for the screen.
     */
    @Inject
    lateinit var analytics: DeeplinkNavigator

    /**
     * Cast on every read; it throws if the fragment is detached or hosted by another activity.
     */
    val onboardingActivity: OnboardingActivity
        get() = requireActivity() as OnboardingActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(COMPOSITION_STRATEGY)
        setContent {
            BlTheme {
                // The lambdas look up the activity when clicked, not when composed.
                Screen(
                    analytics = analytics,
                    onRevealItineraries = { onboardingActivity.revealItineraries() },
                    onNavigateBack = { onboardingActivity.navigateBack() },
                )
            }
        }
    }

    companion object {
        /** The step's composition lives as long as the fragment's view. */
        val COMPOSITION_STRATEGY: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    }
}

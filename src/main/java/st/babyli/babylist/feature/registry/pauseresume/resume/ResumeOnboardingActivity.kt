/*
 * Hosts the registry resume journey in an activity and reports whether the registry was resumed.
 * createScreen builds the first journey screen from the event location extra and falls back to
 * NONE when that extra is missing or of another type. onNavEvent turns a RegistryResumedResult pop
 * into RESULT_OK. The nested contract writes that extra plus an enter animation, and maps
 * RESULT_OK back to RegistryResumedResult and any other code to null.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen
import unnamed.AnalyticsEvents.EventLocation
import unnamed.EnterAnimation
import androidx.activity.result.contract.ActivityResultContract
import com.slack.circuit.runtime.screen.PopResult
import unnamed.RegistryResumedResult
import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenActivity

class ResumeOnboardingActivity : ScreenActivity() {
    @Suppress("DEPRECATION")
    override fun createScreen(): Screen {
        return ResumeJourneyScreen(
            from =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("event_location", EventLocation::class.java)
                } else {
                    intent.getSerializableExtra("event_location") as? EventLocation
                } ?: EventLocation.NONE,
        )
    }

    override fun onNavEvent(event: PopResult) {
        // Other pop results leave the activity result unset, so the caller's parseResult yields
        // null.
        if (event is RegistryResumedResult) {
            setResult(RESULT_OK, Intent())
        }
    }

    /**
     * The extra keys here must match the ones createScreen() reads.
     */
    class ResumeOnboardingContract(
        private val location: EventLocation,
    ) : ActivityResultContract<Unit, RegistryResumedResult?>() {
        override fun createIntent(
            context: Context,
            input: Unit,
        ): Intent =
            Intent(context, ResumeOnboardingActivity::class.java)
                .putExtras(
                    bundleOf(
                        "arg_animation" to EnterAnimation.SlideBottomTop,
                        "event_location" to location,
                    ),
                )

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): RegistryResumedResult? =
            when (resultCode) {
                // The returned intent is ignored; success is carried by the result code alone.
                RESULT_OK -> RegistryResumedResult
                else -> null
            }
    }
}

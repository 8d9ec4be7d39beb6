/*
 * Exposes the resume address body as an OnboardingBody that renders ResumeAddressContent.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import androidx.compose.runtime.Composable
import unnamed.OnboardingBody

object ResumeAddressComposables {
    val content: OnboardingBody =
        @Composable
        { ResumeAddressContent() }
}

/*
 * Draws the resume address step inside the onboarding scaffold, with the shared body as content
 * and an address form footer whose save action sends SaveAddress.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ResumeOnboardingScaffold
import unnamed.LoadingDialog

object ResumeAddressUi {
    @Composable
    fun renderContent(
        modifier: Modifier,
        state: ResumeAddressScreen.State,
    ) {
        // The dialog is drawn beside the scaffold while a save runs; the footer also gets
        // isLoading.
        if (state.isLoading) {
            LoadingDialog()
        }

        // Dismissing the scaffold sends Dismiss, which the presenter turns into a resumed result.
        ResumeOnboardingScaffold(
            contentPadding = null,
            modifier = modifier,
            onDismissed = {
                state.eventSink(ResumeAddressScreen.Event.Dismiss)
            },
            content = ResumeAddressComposables.content,
            footer = {
                AddressFormFooter(
                    addressFormState = state.addressFormState,
                    isLoading = state.isLoading,
                    onSave = {
                        state.eventSink(ResumeAddressScreen.Event.SaveAddress)
                    },
                )
            },
        )
    }
}

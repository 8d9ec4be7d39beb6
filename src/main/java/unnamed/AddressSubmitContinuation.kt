/*
 * Submits an edited shipping address during registry resume and routes the user based on the
 * outcome of address correction. Name and phone come from the presenter's existing address, and
 * the result of stateSaver.correctAddress is a Result that is handled in two places. A success
 * clears loading and either pops with RegistryResumedResult, opens the verification screen with
 * original and recommended addresses, or opens the not-found screen. A failure clears loading and
 * reports the throwable, and all presenter state is reached through with(presenter).
 */
package unnamed

import st.babyli.babylist.feature.address.AddressFormScreen
import st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundScreen
import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenter
import unnamed.AddressCorrector.AddressCorrectionResult

class AddressSubmitContinuation(
  private val event: AddressFormScreen.Result.Success,
  private val presenter: ResumeAddressPresenter
) {
  suspend fun submit() {
    with(presenter) {
      // The submitted address takes the recipient's name and phone from the existing address.
      val addressSnapshot = event.address.copy(
        name = existingAddress?.name ?: "",
        phone = existingAddress?.phone ?: ""
      )

      // Success is handled inside also and failure below it, so for any one Result exactly one of
      // the two paths runs.
      val correctionResult =
        stateSaver.correctAddress(
          addressSnapshot,
          privateAddress = stateSaver.registryProvider.getRegistry2()?.privateAddress,
          userConfirmed = false
        ).also {
          if (it.isSuccess) {
            val result = it.getOrThrow()
            isLoading.value = false
            when (result) {
              is AddressCorrectionResult.Updated -> navigator.pop(RegistryResumedResult)
              is AddressCorrectionResult.Recommended -> {
                eventHandler.goTo(
                  AddressVerificationScreen(
                    AnalyticsEvents.EventLocation.REONBOARDING_MINUS_SHIPPING_ADDRESS,
                    result.originalAddress,
                    result.recommendedAddress,
                    result.fieldErrors,
                    false
                  )
                )
              }
              is AddressCorrectionResult.Unrecognized -> {
                eventHandler.goTo(
                  AddressNotFoundScreen(
                    AnalyticsEvents.EventLocation.REONBOARDING_MINUS_SHIPPING_ADDRESS,
                    result.originalAddress,
                    result.fieldErrors,
                    false
                  )
                )
              }
            }
          }
        }

      // exceptionOrNull is null on success, so this block runs only when correction failed;
      // loading is cleared before the error is shown.
      correctionResult.exceptionOrNull()?.let {
        isLoading.value = false

        errorReporter.showThrowable(it)
      }
    }
  }
}

package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.Address2
import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiOnboarding
import st.babyli.babylist.model.CreateAccountFormData
import unnamed.z0f

/**
 * All fields default to null, so a caller sets only what applies.
 */
data class CreateAccountRequest(
  @z0f("registry") val registry: RegistryData? = null,
  @z0f("password") val password: String? = null,
  @z0f("last_name") val lastName: String? = null,
  @z0f("onboarding") val onboarding: ApiOnboarding? = null,
  @z0f("first_name") val firstName: String? = null,
  @z0f("email") val email: String? = null,
  @z0f("advertiser_id") val advertiserId: String? = null,
  @z0f("credential") val credential: String? = null,
  @z0f("client_id") val clientId: String? = null
) {
  data class RegistryData(
    @z0f("address") val address: Address2? = null,
    @z0f("family") val family: ApiFamily? = null
  )

  companion object {
    /**
     * Onboarding and registry objects are always built, even when the form fields inside them are
     * null.
     */
    fun create(
      signUpData: CreateAccountFormData,
      countryCode: String?,
      advertiserId: String?,
      clientId: String?
    ): CreateAccountRequest {
      // The address holds only the country, and countryCode may be null.
      val address =
        Address2(
          country = countryCode
        )

      // The family's arrivalDate is taken from the form's arrivalDate. The caller supplies only
      // advertiserId and clientId.
      return CreateAccountRequest(
        firstName = signUpData.firstName,
        lastName = signUpData.lastName,
        email = signUpData.email,
        password = signUpData.password,
        onboarding =
          ApiOnboarding(
            sentiment = signUpData.sentiment,
            roadAhead = signUpData.roadAhead,
            isHavingMultipleBabies = signUpData.isMultipleBabies,
            firstTimeParent = signUpData.isFirstTimeParent
          ),
        registry =
          RegistryData(
            address = address,
            family =
              ApiFamily(
                arrivalDate = signUpData.arrivalDate,
                planningStage = signUpData.planningStage
              )
          ),
        credential = signUpData.credential,
        advertiserId = advertiserId,
        clientId = clientId
      )
    }
  }
}

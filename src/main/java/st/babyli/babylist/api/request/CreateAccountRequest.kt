/*
 * Builds the body for account sign-up, with Gson field names. The create factory is the way in
 * from CreateAccountFormData: names, email, password and credential copy straight across, and the
 * onboarding answers go into ApiOnboarding. The arrival date and planning stage go into an
 * ApiFamily, which sits with a country-only address inside RegistryData under the registry key.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiRegistryAddress
import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiOnboarding
import st.babyli.babylist.model.CreateAccountFormData
import com.google.gson.annotations.SerializedName

data class CreateAccountRequest(
  @SerializedName("registry") val registry: RegistryData? = null,
  @SerializedName("password") val password: String? = null,
  @SerializedName("last_name") val lastName: String? = null,
  @SerializedName("onboarding") val onboarding: ApiOnboarding? = null,
  @SerializedName("first_name") val firstName: String? = null,
  @SerializedName("email") val email: String? = null,
  @SerializedName("advertiser_id") val advertiserId: String? = null,
  @SerializedName("credential") val credential: String? = null,
  @SerializedName("client_id") val clientId: String? = null
) {
  /**
   * Groups address and family under the registry key; both are nullable.
   */
  data class RegistryData(
    @SerializedName("address") val address: ApiRegistryAddress? = null,
    @SerializedName("family") val family: ApiFamily? = null
  )

  companion object {
    /**
     * Sets all nine top-level fields; a null countryCode still produces an address object, only
     * with a null country.
     */
    fun create(
      signUpData: CreateAccountFormData,
      countryCode: String?,
      advertiserId: String?,
      clientId: String?
    ): CreateAccountRequest {
      // Only the country is filled here; no other address field is passed.
      val address =
        ApiRegistryAddress(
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

/*
 * Gson-mapped state record whose nullable insurance list can be searched by company name.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHealthInsuranceVerifierState(
        @field:SerializedName("id") val id: Int? = null,
        @field:SerializedName("enabled") val enabled: Boolean? = null,
        @field:SerializedName("state_name") val stateName: String? = null,
        @field:SerializedName("insurances") val insurances: List<ApiHealthInsuranceVerifierInsurance>? = null
) {
    /**
     * The match is exact and case-sensitive; the first hit wins on duplicates, and a missing list
     * gives null.
     */
    fun insurance(forName: String): ApiHealthInsuranceVerifierInsurance? {
        return insurances?.firstOrNull { it.company == forName }
    }
}

/*
 * Holds a user account decoded by Gson, with an optional admin flag, experiment memberships and
 * vertical flags held in nested data classes.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiUser(
    @SerializedName("admin")
    val admin: Boolean? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("experiment_memberships")
    val experimentMemberships: List<ExperimentMembership>? = null,
    @SerializedName("verticals")
    val verticals: Verticals? = null,
) {
  /**
   * Both flags are nullable, so a missing key stays null rather than false, and callers can tell
   * an absent flag from a false one.
   */
  data class Verticals(
      @SerializedName("registry")
      val registry: Boolean? = null,
      @SerializedName("personal_finance")
      val personalFinance: Boolean? = null,
  )

  /**
   * Pairs an experiment name with the group this user is in, and either value may be absent.
   */
  data class ExperimentMembership(
      @SerializedName("name")
      val name: String? = null,
      @SerializedName("group")
      val group: String? = null,
  )
}

/*
 * Holds a user's credit from "user_credit". It has no default, so Kotlin callers must pass a
 * value, which may be null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiUserCredit
import com.google.gson.annotations.SerializedName

data class UserCreditResponse(
  @SerializedName("user_credit")
  val userCredit: ApiUserCredit?
)

/*
 * Wraps a nullable user credit value in a single response object.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.UserCredit

data class UserCreditEndpoint(val userCredit: UserCredit?)

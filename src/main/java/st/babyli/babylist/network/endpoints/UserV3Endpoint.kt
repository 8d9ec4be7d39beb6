/*
 * Wraps one non-null version three user response in an object.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.UserResponseV3

data class UserV3Endpoint(val user: UserResponseV3)

/*
 * Carries one access token string as a single non-null property.
 */
package st.babyli.babylist.network.responses

data class SingleAccessToken(val singleAccessToken: String)

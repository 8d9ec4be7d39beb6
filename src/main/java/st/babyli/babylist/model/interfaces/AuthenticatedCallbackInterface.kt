/*
 * Callback that receives a token string on authentication success, or reports failure.
 */
package st.babyli.babylist.model.interfaces

interface AuthenticatedCallbackInterface {
    fun onAuthenticated(token: String)
    fun onFailure()
}

/*
 * Callback with separate no-argument hooks for success and failure outcomes.
 */
package st.babyli.babylist.model.interfaces

interface SimpleCallbackInterface {
    fun onSuccess()
    fun onFailure()
}

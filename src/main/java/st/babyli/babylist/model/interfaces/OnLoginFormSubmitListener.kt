/*
 * Receives submitted login form values, where either token may be null.
 */
package st.babyli.babylist.model.interfaces

interface OnLoginFormSubmitListener {
    fun onFormSubmit(email: String, password: String, recaptchaToken: String?, googleIdToken: String?)
}

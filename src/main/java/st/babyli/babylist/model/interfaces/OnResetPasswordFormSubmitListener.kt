/*
 * Receives the email entered when a reset-password form is submitted.
 */
package st.babyli.babylist.model.interfaces

interface OnResetPasswordFormSubmitListener {
    fun onFormSubmit(email: String)
}

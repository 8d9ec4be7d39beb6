/*
 * Callback receiving the account creation form data when the form is submitted.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.CreateAccountFormData

interface OnCreateFormSubmitListener {
    fun onFormSubmit(data: CreateAccountFormData)
}

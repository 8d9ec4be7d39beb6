/*
 * Receives a submitted partner form as a Partner plus an ApiCollaborator.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.model.Partner

interface OnPartnerSubmitListener {
    fun onFormSubmit(partner: Partner, collaborator: ApiCollaborator)
}

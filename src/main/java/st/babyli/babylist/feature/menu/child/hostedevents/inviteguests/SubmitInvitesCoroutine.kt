/*
 * Pops with GoToInviteContacts when the contact sync manager's current result is a success.
 * Otherwise it runs onFailure, which the presenter supplies as its contact picker launcher.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen.InviteGuestsNavEvent

class SubmitInvitesCoroutine(
    private val presenter: InviteGuestsPresenter,
    private val onFailure: () -> Unit,
) {
    suspend fun submit() {
        if (presenter.resultStore.result.value.isSuccess()) {
            presenter.navigator.pop(
                InviteGuestsNavEvent.GoToInviteContacts,
            )
        } else {
            onFailure()
        }
    }
}

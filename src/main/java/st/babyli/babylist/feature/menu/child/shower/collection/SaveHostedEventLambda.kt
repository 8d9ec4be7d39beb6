package st.babyli.babylist.feature.menu.child.shower.collection

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState2.EditShowerDateClicked

/**
 * Invokes [ShowerCollectionPresenter.sendHostInvite] for the edited hosted event; handed to the bottom sheet handler
 * as its save action.
 */
internal class SaveHostedEventLambda(
  private val presenter: ShowerCollectionPresenter,
  private val submission: EditShowerDateClicked
) : suspend () -> Unit {
  /**
   * Sends the invite with the id, title and type from the click state this lambda was built with.
   */
  override suspend fun invoke(): Unit {
    presenter.sendHostInvite(submission.eventId, submission.eventTitle, submission.eventType)
  }
}

/*
 * Handles a click on a hosted event's shower date. It records the click, builds an existing-event
 * date sheet from the clicked event's data, and passes the sheet to the overlay handler together
 * with a save action bound to the same event.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import unnamed.AnalyticsEvents

import kotlinx.coroutines.CoroutineScope

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.ExistingEvent
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState2
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState2.EditShowerDateClicked
import st.babyli.babylist.utility.EventTracker
import unnamed.EditShowerDateTrackingAction
import unnamed.AnalyticsEvents.EventLocation

/**
 * Tracks the edit and launches the [ExistingEvent] bottom sheet via [ShowerDateOverlayHandler.handleBottomSheetResult].
 */
internal class ShowDateSheetLambda(
  private val presenter: ShowerCollectionPresenter,
  private val collectionState: ShowerCollectionState2,
  private val dateSheet: ShowerDateOverlayHandler,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Tracking runs before the sheet call, so the click is recorded before the sheet is requested.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Precondition: the state must be EditShowerDateClicked; any other state throws
    // ClassCastException here.
    val clicked = collectionState as EditShowerDateClicked
    val analytics = presenter.analytics
    // The null goes to the third argument; the clicked position and event ID are passed along for
    // analytics.
    EventTracker.runTracking(
      EditShowerDateTrackingAction(analytics, clicked.eventType, null, clicked.position, clicked.eventId)
    )
    // opens the date bottom sheet for the edited event
    val location: EventLocation = EventLocation.EVENT_LIST
    // The sheet reuses the clicked event's ID, date and type, so it opens on that event's current
    // date.
    val sheet: ShowerDateBottomSheetScreen = ExistingEvent(
      eventId = clicked.eventId,
      date = clicked.date,
      eventType = clicked.eventType,
    )
    // Binds the presenter and the clicked state together, so saving the sheet sends an invite with
    // that event's ID, title and type.
    var saveLambda = SaveHostedEventLambda(presenter, clicked)
    // Same location as LoadEventListLambda, but here a real sheet and save action are supplied.
    dateSheet.handleBottomSheetResult(
      location,
      sheet,
      saveLambda,
    )
  }
}

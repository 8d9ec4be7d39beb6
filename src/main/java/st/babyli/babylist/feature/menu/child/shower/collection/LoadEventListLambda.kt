/*
 * Small callable objects in this package each wrap one step of the shower collection screen, such
 * as tracking, refreshing, or driving the shower date bottom sheet. This one sends the event list
 * location to the date sheet handler with no sheet and no save action.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import unnamed.AnalyticsEvents

import kotlinx.coroutines.CoroutineScope

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler

import unnamed.AnalyticsEvents.EventLocation

/**
 * Invokes [ShowerDateOverlayHandler.handleBottomSheetResult] on [EventLocation.EVENT_LIST] without a sheet or save action.
 */
internal class LoadEventListLambda(
  private val dateSheet: ShowerDateOverlayHandler,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is accepted to match the suspend function type but plays no part in the
   * call.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Both nulls fill the sheet and save action slots, unlike ShowDateSheetLambda, which passes a
    // real sheet and a SaveHostedEventLambda in those same slots.
    dateSheet.handleBottomSheetResult(
      EventLocation.EVENT_LIST,
      null,
      null
    )
  }
}

/*
 * Turns gift-givers list events into state changes, overlays and navigation. Expanded messages
 * live in the state holder's expandedGiftItems list, built from givers in the repository's current
 * result. Dialogs, paging and the reveal run as coroutines in the sink's scope. A surprise reveal
 * takes two steps: when the sheet returns RevealSurprise, that result is fed back into invoke as
 * OnConfirmReveal.
 */
package st.babyli.babylist.feature.gifttracker

import kotlinx.coroutines.launch

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen

import st.babyli.babylist.model.valueOrNull

import unnamed.AnalyticsEvents

class GiftGiversEventHandler(
    private val sink: GiftTrackerEventSink,
    private val stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder,
    private val presenter: GiftTrackerPresenter,
) : (GiftGiversEvent) -> Unit {
    override fun invoke(event: GiftGiversEvent) {
        val giftDetailsNavigator = presenter.giftDetailsNavigator
        val scope = sink.scope
        val giftGiverSheet = sink.giftGiverSheet
        val giftGiversData = stateHolder.expandedGiftItems
        when (event) {
            is GiftGiversEvent.ExpandGiftMessage -> {
                // Appends an item for each giver in the loaded result whose id matches; if nothing
                // is loaded or no id matches, the list stays the same.
                giftGiversData.value = giftGiversData.value + sink.repository.resultState.value.valueOrNull?.giftGivers.orEmpty()
                    .filter { it.id == event.id }.map { GiftTrackerScreen.State.GiftGivers.GiftItem(it) }
            }

            is GiftGiversEvent.CollapseGiftMessage -> {
                // Removes every item for that giver id, so an id appended more than once is fully
                // collapsed.
                giftGiversData.value = giftGiversData.value.filterNot { it.giftGiver.id == event.id }
            }

            is GiftGiversEvent.OnClickGiftGiverDetails -> {
                val overlay =
                    giftGiverSheet.create(
                        GiftGiverBottomSheetScreen(
                            giftGiverId = event.id,
                            canNavigateFromGift = false,
                        ),
                    )
                scope.launch { sink.overlayUtil.dispatchDialogEvent(overlay) }
            }

            is GiftGiversEvent.OnClickGiftDetails -> {
                giftDetailsNavigator.goTo(
                    GiftDetailsScreen(AnalyticsEvents.EventLocation.GIFT_TRACKER, event.giftToken),
                )
            }

            is GiftGiversEvent.ScrolledToEnd -> {
                // Paging is skipped once hasMorePages is false, so further end-of-list events load
                // nothing.
                if (stateHolder.hasMorePages.value) {
                    scope.launch {
                        sink.loadNextPage()
                    }
                }
            }

            is GiftGiversEvent.OnRevealSurprise -> {
                scope.launch {
                    val action = sink.overlayUtil.dispatchDialogEvent(SurpriseGiftBottomSheetOverlay(event.giftGiverId, event.giftGiverName))
                    // Any other action from the sheet leaves the giver unrevealed.
                    if (action is SurpriseGiftBottomSheetOverlay.Action.RevealSurprise) invoke(GiftGiversEvent.OnConfirmReveal(action.giftGiverId))
                }
            }

            is GiftGiversEvent.OnConfirmReveal -> {
                scope.launch {
                    sink.confirmReveal(stateHolder, event.giftGiverId)
                }
            }
        }
    }
}

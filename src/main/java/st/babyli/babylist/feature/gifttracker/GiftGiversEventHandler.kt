package st.babyli.babylist.feature.gifttracker

import kotlinx.coroutines.launch

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen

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
        val giftGiversData = stateHolder.giftGivers
        when (event) {
            is GiftGiversEvent.ExpandGiftMessage -> {
                // Adding the id marks that giver's message as expanded; removing it collapses it
                // again.
                giftGiversData.value = giftGiversData.value + event.id
            }

            is GiftGiversEvent.CollapseGiftMessage -> {
                giftGiversData.value = giftGiversData.value - event.id
            }

            is GiftGiversEvent.OnClickGiftGiverDetails -> {
                val overlay =
                    giftGiverSheet.create(
                        GiftGiverBottomSheetScreen(
                            giftGiverId = event.id,
                            isViewOnly = true,
                        ),
                    )
                // The sheet opens view-only, so the giver details can be seen but not edited from
                // here.
                stateHolder.handleEvent(GiftTrackerScreen.Event.Overlay.GiftGiverSheet(overlay), scope)
            }

            is GiftGiversEvent.OnClickGiftDetails -> {
                giftDetailsNavigator.navigate(
                    GiftDetailsScreen(AnalyticsEvents.EventLocation.GIFT_TRACKER, event.giftToken),
                )
            }

            is GiftGiversEvent.ScrolledToEnd -> {
                // Checked before launching, so no load is started once the last page has been
                // reached.
                if (stateHolder.hasMorePages.value) {
                    // Runs in the sink's scope, so the event callback returns without waiting for
                    // the page to load.
                    scope.launch {
                        sink.loadNextPage()
                    }
                }
            }

            is GiftGiversEvent.OnRevealSurprise -> {
                // Only opens the reveal overlay; the reveal itself happens on OnConfirmReveal.
                stateHolder.handleEvent(
                    GiftTrackerScreen.Event.Overlay.RevealSurprise(event.giftGiverId, event.giftGiverName),
                    scope,
                )
            }

            is GiftGiversEvent.OnConfirmReveal -> {
                // The confirmation runs asynchronously with the state holder, so the result can be
                // written back into state.
                scope.launch {
                    sink.confirmReveal(stateHolder, event.giftGiverId)
                }
            }
        }
    }
}

/*
 * Shows one gift giver in a bottom sheet. On first composition it loads the giver from the
 * repository, then maps the result to Loading, Error or a Success state with a formatted gift
 * count, an image map and a multi-line address. A remembered StateHolder keeps the loaded giver
 * and the thanked flag across recompositions. User actions come back through eventSink: sending a
 * message opens an email share intent, copying the address flattens it to one line, and toggling
 * thanked updates the flag at once, sends it to the repository and restores the old value if that
 * call fails.
 */
package st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.Event
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.Event.OnClickCopyAddress
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.Event.OnClickSendMessage
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.Event.OnThankedChanged
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.State as GiftGiverBottomSheetScreenState
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.State.Error
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.State.Loading
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.State.Success
import st.babyli.babylist.model.registry.gifttracker.GiftGiver
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.GiftTrackerRepository
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ShareIntent
import unnamed.StringResolver
import unnamed.isNotNullOrBlank

class GiftGiverBottomSheetPresenter @AssistedInject constructor(
    @Assisted private val screen: GiftGiverBottomSheetScreen,
    private val repository: GiftTrackerRepository,
    private val resources: StringResolver,
    private val navigator: DeeplinkNavigator,
    private val errorReporter: ErrorReporter,
    private val messenger: ClipboardHelper,
    private val appUtils: EventTracker,
) : Presenter<GiftGiverBottomSheetScreenState> {
    /**
     * The screen is passed in at creation time, and the other constructor dependencies are
     * injected.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(screen: GiftGiverBottomSheetScreen): GiftGiverBottomSheetPresenter
    }

    /**
     * Loading starts as true, so the first frame is Loading rather than Error. The giftGiver stays
     * null unless the load succeeds. Thanked is kept apart from giftGiver.isThanked, so a toggle
     * can change it without building a new GiftGiver.
     */
    class StateHolder {
        val giftGiver = mutableStateOf<GiftGiver?>(null)
        var loading by mutableStateOf(true)
        var thanked by mutableStateOf(false)
    }

    @Composable
    override fun present(): GiftGiverBottomSheetScreenState {
        val holder = remember { StateHolder() }
        val scope = rememberCoroutineScope()

        // The effect is keyed on Unit, so it runs once while present stays in composition, not on
        // each recomposition. On failure, loading becomes false while giftGiver stays null, and
        // the return block turns that into Error.
        LaunchedEffect(Unit) {
            holder.loading = true
            repository.getGiftGiver(screen.giftGiverId)
                .onSuccess { giftGiver ->
                    holder.giftGiver.value = giftGiver
                    holder.thanked = giftGiver.isThanked
                    holder.loading = false
                }
                .onFailure { t ->
                    errorReporter.showThrowable(t)
                    holder.loading = false
                }
        }

        fun eventSink(event: Event) {
            when (event) {
                is OnClickSendMessage -> {
                    val emailIntent = ShareIntent.Generic(toEmail = event.email)
                    navigator.launchDestination(emailIntent)
                }

                is OnClickCopyAddress -> {
                    // Newlines become spaces before copying, so "line1\nline2" is copied as "line1
                    // line2".
                    val oneLineAddress = event.address.replace('\n', ' ')
                    messenger.copyToClipboard(text = oneLineAddress)
                }

                is OnThankedChanged -> {
                    val newValue = event.isThanked

                    // Send tracking command
                    if (newValue) {
                        // The event name depends on the new value and is sent before the flag
                        // changes, even if saving later fails.
                        EventTracker.runTracking { appUtils.trackNamed(AnalyticsEvents.EventLocation.GIFT_TRACKER, "Mark Giver Thanked") }
                    } else {
                        EventTracker.runTracking { appUtils.trackNamed(AnalyticsEvents.EventLocation.GIFT_TRACKER, "Unmark Giver Thanked") }
                    }

                    // The previous value is captured before the change is shown, so a failed
                    // request can roll back to it.
                    val oldValue = holder.thanked
                    holder.thanked = newValue
                    // This scope comes from rememberCoroutineScope, so the request is tied to this
                    // composition and is cancelled if the sheet leaves it.
                    scope.launch {
                        repository.fetchGifts(
                            giftGiverId = screen.giftGiverId,
                            isThanked = newValue,
                        ).onFailure { t ->
                            when {
                                // If the user toggled again before this request failed,
                                // holder.thanked no longer equals newValue, so the newer choice is
                                // kept instead of being overwritten. The error is shown in both
                                // cases.
                                holder.thanked != newValue -> {
                                    // Ignore since value already changed
                                }

                                else -> {
                                    holder.thanked = oldValue
                                }
                            }
                            errorReporter.showThrowable(t)
                        }
                    }
                }
            }
        }

        // Loading takes priority. Once loading ends, a null giver can only mean the fetch failed.
        return when {
            holder.loading -> Loading
            else -> {
                val giftGiver = holder.giftGiver.value
                if (giftGiver == null) {
                    Error
                } else {
                    val giftGiverId = screen.giftGiverId
                    val canNavigateFromGift = screen.canNavigateFromGift
                    val name = giftGiver.name
                    // The count is hidden (null) while there are unrevealed surprises. Otherwise
                    // giftCount both picks the plural form and fills the format argument, so a
                    // count of 3 selects the plural form and inserts 3.
                    val giftCountText = when {
                        giftGiver.hasNotRevealedSurprises -> null
                        else -> {
                            resources.getQuantityString(
                                formatArgs = arrayOf(giftGiver.giftCount),
                                id = R.plurals.gift_tracker_bottom_sheet_gift_count,
                                quantity = giftGiver.giftCount,
                            )
                        }
                    }
                    val giftImages = when {
                        giftGiver.hasNotRevealedSurprises -> emptyMap()
                        else -> {
                            // Gifts without an image URL are dropped, so orEmpty never yields an
                            // empty string here. The map is keyed by token, and if tokens repeat,
                            // associate keeps the last one.
                            giftGiver.gifts
                                .filter { it.imageUrl != null }
                                .associate { gift -> gift.token to gift.imageUrl.orEmpty() }
                        }
                    }
                    val isThankYouNoteDeclined = giftGiver.isThankYouNoteDeclined
                    val email = giftGiver.email
                    // The result is null when the giver has no thank-you-note address. Otherwise
                    // it is address1, then address2 on its own line only when it is not blank,
                    // then the city/state/zip line from the string resource. A blank address2
                    // gives two lines, and a filled one gives three.
                    val thankYouNoteAddress = giftGiver.thankYouNoteAddress?.let { address ->
                        buildString {
                            append(address.address1)
                            appendLine()
                            if (address.address2.isNotNullOrBlank()) {
                                append(address.address2)
                                appendLine()
                            }
                            append(
                                resources.getString(
                                    R.string.address_city_state_zip,
                                    address.city,
                                    address.state,
                                    address.zip,
                                ),
                            )
                        }
                    }
                    // The value is read from the holder rather than the loaded giver, so toggles
                    // show up immediately before the repository call finishes.
                    val thanked = holder.thanked
                    // The eventSink reference points to the local function, which closes over this
                    // composition's holder and scope.
                    Success(
                        giftGiverId = giftGiverId,
                        canNavigateFromGift = canNavigateFromGift,
                        giftGiverName = name,
                        giftsPurchasedText = giftCountText,
                        gifts = giftImages,
                        thankYouNoteDeclined = isThankYouNoteDeclined,
                        email = email,
                        address = thankYouNoteAddress,
                        isThanked = thanked,
                        eventSink = ::eventSink,
                    )
                }
            }
        }
    }
}

/*
 * Drives the group-gift section of item details. It keeps two values seeded from the screen:
 * whether group gifting is switched on, and the goal amount. It turns UI events into overlay
 * requests sent through interactor.dispatchDialogEvent inside coroutines. Switching on or editing
 * opens GroupGiftOverlay, and only a GoalUpdated result writes the new goal and turns the switch
 * on. Asking for funds opens a ModalRequest, and a NavigateToGroupGiftFunds result launches the
 * user store-credit destination. Each emitted State also reports whether the switch or the goal
 * differs from the starting values.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftModal.ModalView
import unnamed.DeeplinkNavigator
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemListViewModel
import unnamed.StoreCredit
import unnamed.StoreCreditDestination
import unnamed.UiText
import unnamed.isNotNullOrBlank
import unnamed.orFalse

class ItemDetailsGroupGiftPresenter(
    private val screen: ItemDetailsGroupGiftScreen,
    private val groupGiftPrefs: SharedPreferences,
    private val introPrefs: SharedPreferences,
    private val itemRepository: RegItemListViewModel,
    private val analytics: DeeplinkNavigator,
    private val interactor: LoadStateFlow,
) : Presenter<ItemDetailsGroupGiftScreen.State> {
    private val unredeemedFundsAmount = screen.unredeemedFundsAmount

    @Composable
    override fun present(): ItemDetailsGroupGiftScreen.State {
        val scope = rememberCoroutineScope()
        interactor.init()

        // rememberSaveable keeps both values across recreation, so the screen's values seed them
        // only the first time.
        val isGroupGiftChecked = rememberSaveable { mutableStateOf(screen.initialIsChecked) }
        val groupGiftGoalAmount = rememberSaveable { mutableDoubleStateOf(screen.initialGroupGiftGoalAmount) }

        val isGroupGift = isGroupGiftChecked.value
        val body = getGroupGiftBodyText()

        // An item that is already a group gift keeps its switch visible even when it is not
        // eligible, so it can still be turned off.
        val showGroupGiftSwitch = screen.isEligible || screen.initialIsChecked
        // For example, starting checked with goal 100.0 and setting 150.0 gives true through the
        // goal clause. Starting unchecked, a goal change gives false, because that clause needs
        // the switch on.
        val hasUnsavedChanges =
            screen.initialIsChecked != isGroupGiftChecked.value ||
                (
                    isGroupGiftChecked.value &&
                        screen.initialGroupGiftGoalAmount != groupGiftGoalAmount.doubleValue
                )

        return ItemDetailsGroupGiftScreen.State(
            hasUnsavedChanges = hasUnsavedChanges,
            isGroupGift = isGroupGift,
            showGroupGiftSwitch = showGroupGiftSwitch,
            groupGiftFundedAmount = screen.fundedAmount,
            unredeemedFundsAmount = unredeemedFundsAmount,
            groupGiftGoalAmount = groupGiftGoalAmount.doubleValue,
            groupGiftBodyText = body,
            eventSink = remember(isGroupGiftChecked, this, groupGiftGoalAmount, scope) {
                { event ->
                    when (event) {
                        is ItemDetailsGroupGiftScreen.GroupGiftEvent.IsGroupGiftCheckChanged -> {
                            // Switching on does not set the flag here; the flag only becomes true
                            // once the overlay returns a goal. Switching off takes effect at once
                            // and leaves the goal amount as it was.
                            if (event.isChecked) {
                                scope.launch {
                                    handleIntroAndGoal(isChecked = isGroupGiftChecked, goalAmount = groupGiftGoalAmount)
                                }
                            } else {
                                isGroupGiftChecked.value = false
                            }
                        }

                        // Editing runs the same flow, so with the switch already on it opens
                        // EDIT_GOAL unless an intro is due.
                        ItemDetailsGroupGiftScreen.GroupGiftEvent.EditGroupGiftClicked -> {
                            scope.launch {
                                handleIntroAndGoal(isChecked = isGroupGiftChecked, goalAmount = groupGiftGoalAmount)
                            }
                        }

                        ItemDetailsGroupGiftScreen.GroupGiftEvent.GoToGroupGiftFunds -> {
                            scope.launch {
                                handleModalResult()
                            }
                        }
                    }
                }
            },
        )
    }

    @Composable
    private fun getGroupGiftBodyText(): UiText {
        // The item is looked up on every call. When it is not found, the first three checks see
        // false, so the result depends only on initialIsChecked or falls through to the last
        // branch.
        val regItem = itemRepository.findItemById(screen.regItemId)
        return when {
            // Branch order sets priority: an item that started checked gets the default body even
            // if it is also pre-reserved or discontinued.
            regItem?.isEligibleForGroupGift.orFalse() || screen.initialIsChecked -> UiText.UiTextResource(R.string.group_gift_default_body)
            regItem?.isPreReserved.orFalse() -> UiText.UiTextResource(R.string.group_gift_pre_reserved_body)
            regItem?.isBabylistProductDiscontinued.orFalse() -> UiText.UiTextResource(R.string.group_gift_product_discontinued_body)
            else -> {
                val message = regItem?.groupGiftingDisabledMessage
                if (message.isNotNullOrBlank()) {
                    UiText.UiTextLiteral(message!!)
                } else {
                    UiText.UiTextLiteral("")
                }
            }
        }
    }

    private suspend fun handleIntroAndGoal(
        isChecked: MutableState<Boolean>,
        goalAmount: MutableDoubleState,
    ) {
        // INFORMATIONAL is skipped only when group_gift_intro is false or absent and
        // show_group_gift_intro is stored as false. With both keys absent, the defaults select
        // INFORMATIONAL.
        val groupGiftIntroShown = groupGiftPrefs.getBoolean("group_gift_intro", false)
        val showInformational = introPrefs.getBoolean("show_group_gift_intro", true)
        val modalView =
            if (!groupGiftIntroShown && !showInformational) {
                // PREVIEW is used when switching on from off, and EDIT_GOAL when the switch is
                // already on.
                if (!isChecked.value) {
                    ModalView.PREVIEW
                } else {
                    ModalView.EDIT_GOAL
                }
            } else {
                ModalView.INFORMATIONAL
            }
        // With no matching item the function returns before any overlay is shown, leaving both
        // states unchanged.
        val regItem = itemRepository.findItemById(screen.regItemId) ?: return
        // The item is copied with the presenter's current goal, so the overlay starts from the
        // unsaved goal rather than the stored one.
        val result =
            interactor.dispatchDialogEvent(
                GroupGiftOverlay(
                    regItem =
                    regItem.copy(
                        groupGiftGoalAmount = goalAmount.doubleValue,
                    ),
                    modalView = modalView,
                ),
            )

        // Dismiss leaves both states untouched, so a cancelled switch-on leaves the switch off.
        if (result is GroupGiftOverlay.GroupGiftOverlayEvent.GoalUpdated) {
            goalAmount.doubleValue = result.amount
            isChecked.value = true
        }
    }

    private suspend fun handleModalResult() {
        when (interactor.dispatchDialogEvent(ModalRequest())) {
            ModalRequest.ModalResult.NavigateToGroupGiftFunds -> {
                analytics.launchDestination(StoreCreditDestination(StoreCredit.Type.USER_CREDIT), null)
            }
            ModalRequest.ModalResult.Close -> {}
        }
    }

    interface Factory {
        fun create(screen: ItemDetailsGroupGiftScreen): ItemDetailsGroupGiftPresenter
    }
}

/*
 * Turns overlay events into writes on the shared MutableStateHolder and, on Submit, decides
 * whether to start the purchase through the presenter's companion helper. Quantity and radio
 * events write state directly. Submit checks the chosen option, a blank name and, for group gifts,
 * the disable box, and raises error flags in state instead of submitting. Every other event goes
 * to MarkAsPurchasedOverlayPresenter.handleEvent.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen.State.Product.RadioOption
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayPresenter.MutableStateHolder
import st.babyli.babylist.model.registry.RegItemType

internal class EventSinkFunction(
  private val presenter: MarkAsPurchasedProductOverlayPresenter,
  private val screenState: MutableStateHolder,
  private val coroutineScope: CoroutineScope
) : (MarkAsPurchasedOverlayScreen.Event) -> Unit {
  override fun invoke(event: MarkAsPurchasedOverlayScreen.Event) {
    // These locals hold the holder's state objects, not their values, so writing through them
    // updates what present() reads.
    val groupGiftCheckAlreadyTriggered = screenState.groupGiftPrompted
    val groupGiftOptionChecked = screenState.groupGiftOption
    val optionMissing = screenState.optionMissing
    val selectedOption = screenState.selectedOption
    when (event) {
      is OnQuantityChangedAlt -> screenState.quantity.intValue = event.quantity
      is RadioOptionSelected -> {
        selectedOption.value = event.option
        // Picking any option clears the missing-option error straight away.
        optionMissing.value = false
      }

      MarkAsPurchasedOverlayScreen.Event.Submit -> {
        val itemNameBlank = screenState.nameMissing
        val markedAsPurchasedOption = selectedOption.value
        val name = screenState.selectedItem.value.text
        when (markedAsPurchasedOption) {
          // With no option chosen, Submit only raises the error flag and sends nothing.
          null -> optionMissing.value = true
          RadioOption.Self -> {
            MarkAsPurchasedProductOverlayPresenter.handleMarkAsPurchased(presenter, coroutineScope, screenState, null, null)
          }

          RadioOption.Other -> {
            if (name.isBlank()) {
              itemNameBlank.value = true
            } else {
              MarkAsPurchasedProductOverlayPresenter.handleMarkAsPurchased(presenter, coroutineScope, screenState, name, null)
            }
          }

          RadioOption.Gift -> {
            // Both Gift checks run before the submit test, so a blank name and the group-gift
            // prompt can show at once.
            if (name.isBlank()) {
              itemNameBlank.value = true
            }

            // For example, a GroupGift item with the box unchecked sets the prompt flag and blocks
            // this Submit.
            if (presenter.screen.regItemType == RegItemType.GroupGift && !groupGiftOptionChecked.value) {
              groupGiftCheckAlreadyTriggered.value = true
            }

            // Reads the stored flags, not this call's checks, so a flag still set in the holder
            // also blocks submission.
            if (!itemNameBlank.value && !groupGiftCheckAlreadyTriggered.value) {
              MarkAsPurchasedProductOverlayPresenter.handleMarkAsPurchased(presenter, coroutineScope, screenState, name, true)
            }
          }
        }
      }

      is OnDisableGroupGiftChecked -> {
        groupGiftOptionChecked.value = event.isChecked
        // Clearing the prompt lets the next Gift Submit pass once the box state has been chosen.
        groupGiftCheckAlreadyTriggered.value = false
      }

      else -> MarkAsPurchasedOverlayPresenter.handleEvent(screenState, event)
    }
  }
}

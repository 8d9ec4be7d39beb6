/*
 * Holds the option-toggle values as Compose mutable state, starting from the screen's initial
 * fields. It works out once whether the private switch is enabled and updates one value per
 * incoming event.
 */
package st.babyli.babylist.feature.registry.regitemdetails.optiontoggles

import androidx.compose.runtime.mutableStateOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.model.registry.RegItemType
import unnamed.TransferredCyoaCheck

class ScreenPresenter @AssistedInject constructor(
    @Assisted val screen: ItemDetailsOptionTogglesScreen,
    val eventSink: TransferredCyoaCheck,
) {

    /**
     * The caller passes the screen when creating the presenter, and Dagger supplies the remaining
     * constructor dependency.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            screen: ItemDetailsOptionTogglesScreen,
        ): ScreenPresenter
    }

    /**
     * Readers of these values recompose when they change. They are read from the screen only once,
     * at construction.
     */
    val isMustHave = mutableStateOf(screen.initialIsMustHave)
    val isPrivate = mutableStateOf(screen.initialIsPrivate)
    val openToSecondhand = mutableStateOf(screen.initialOpenToSecondHand)

    /**
     * Fixed at construction. A second-hand-eligible Product gives true. A CashFund item, or any
     * item that is not second-hand eligible, gives false.
     */
    val isPrivateSwitchEnabled =
        screen.isSecondHandEligible &&
            screen.initialType != RegItemType.CashFund &&
            screen.initialType != RegItemType.Favor &&
            screen.initialType != RegItemType.ExternalRegistry &&
            screen.initialType != RegItemType.ElectronicGiftCard

    /**
     * Each event overwrites only its matching value with the checkbox's new state. The private
     * value is updated whatever isPrivateSwitchEnabled says.
     */
    fun handleEvent(event: ItemDetailsOptionTogglesScreen.Event) {
        when (event) {
            is ItemDetailsOptionTogglesScreen.Event.IsMostWantedCheckChanged -> {
                isMustHave.value = event.isChecked
            }
            is ItemDetailsOptionTogglesScreen.Event.IsPrivateCheckChanged -> {
                isPrivate.value = event.isChecked
            }
            is ItemDetailsOptionTogglesScreen.Event.IsOpenToSecondhandCheckChanged -> {
                openToSecondhand.value = event.isChecked
            }
        }
    }
}

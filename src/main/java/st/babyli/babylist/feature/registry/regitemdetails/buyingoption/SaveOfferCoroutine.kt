package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import unnamed.ObservableState
import unnamed.TextFieldParams

class SaveOfferCoroutine(
  private val presenter: AddBuyingOptionPresenter,
  private val isLoading: ObservableState<Boolean>,
  private val buyOptionUrlText: ObservableState<String>,
  private val priceText: ObservableState<TextFieldParams>,
) {

  /**
   * The loading flag stays true for the whole request, including the navigation after a save
   * succeeds.
   */
  suspend operator fun invoke() {
    isLoading.value = true

    presenter.submitOffer(buyOptionUrlText.value, priceText.value.text)

    isLoading.value = false
  }
}

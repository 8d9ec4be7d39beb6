/*
 * A suspend function object that performs one offer save. It sets isLoading, submits the current
 * link text and the price field's plain text through the presenter, and clears isLoading after
 * submitOffer returns. The scope argument is not used.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.input.TextFieldValue

class SaveOfferCoroutine(
  private val presenter: AddBuyingOptionPresenter,
  private val isLoading: MutableState<Boolean>,
  private val buyOptionUrlText: MutableState<String>,
  private val priceText: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    isLoading.value = true

    presenter.submitOffer(buyOptionUrlText.value, priceText.value.text)

    isLoading.value = false
  }
}

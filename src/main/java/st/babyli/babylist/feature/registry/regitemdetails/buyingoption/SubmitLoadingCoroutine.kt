/*
 * A suspend function object that sets isLoading, calls refreshLinks with the link fixed at
 * construction, and clears isLoading once that call returns. The scope argument is not used.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SubmitLoadingCoroutine(
  private val presenter: AddBuyingOptionPresenter,
  private val link: String,
  private val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    isLoading.value = true

    presenter.refreshLinks(link)

    isLoading.value = false
  }
}

package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import unnamed.ObservableState

class SubmitLoadingCoroutine(
  private val presenter: AddBuyingOptionPresenter,
  private val link: String,
  private val isLoading: ObservableState<Boolean>,
) {

  /**
   * Uses the link given at construction, not the current text field value.
   */
  suspend operator fun invoke() {
    isLoading.value = true

    presenter.refreshLinks(link)

    isLoading.value = false
  }
}

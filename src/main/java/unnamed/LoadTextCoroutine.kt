/*
 * Downloads the CSV through the presenter's navigator. On success it hides the sheet, stores the
 * text on the animator and notifies its listener; on failure it closes the sheet.
 */
package unnamed

class LoadTextCoroutine(
    val presenter: CsvBottomSheetPresenter,
    val state: CsvBottomSheetPresenter.StateHolder,
    val navigator: ContextProvider,
) {
    suspend fun invoke() {
        val result = presenter.navigator.downloadCsv()
        result.onSuccess { text ->
            state.showing.value = false
            val animator = presenter.animator
            animator.text = text
            animator.listener?.onResult(Unit)
        }
        if (result.exceptionOrNull() != null) {
            presenter.closeSheet(navigator, true)
        }
    }
}

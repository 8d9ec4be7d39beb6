package unnamed

import st.babyli.babylist.model.registry.RegItem

/**
 * The completion of the job that holds the item just added: the view model lets the item go
 * (lastItem back to null) unless a later add already put another item there.
 */
class ResumeHelperLambda(
    private val viewModel: RegItemListViewModel,
    private val item: RegItem,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (viewModel.lastItem == item) {
            viewModel.lastItem = null
        }
    }
}

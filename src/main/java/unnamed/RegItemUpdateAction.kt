package unnamed

import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem

/**
 * Applied to each registry item the app reports as changed: when the item is in the loaded list,
 * the list takes the new copy; an item the list does not hold (another registry's) is left out.
 */
class RegItemUpdateAction(private val viewModel: RegItemListViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val item = value as RegItem
        val items = viewModel.getItems() ?: return
        if (viewModel.findItemById(item.id) == null) return
        viewModel.onSuccess(RegItemListViewModel.replaceItemInList(items, item), viewModel.currentState.hasMorePages)
    }
}

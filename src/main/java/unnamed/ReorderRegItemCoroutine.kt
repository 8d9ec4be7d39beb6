/*
 * Moves one item inside a category and saves the change. The category's items are sorted by
 * descending row, then the item is moved from fromIndex to toIndex, and only that item is sent
 * with row toIndex. On success the category is renumbered and handed to the view model with the
 * other items.
 */
package unnamed

import st.babyli.babylist.api.request.UpdateRegistryItemRequest
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

suspend fun reorderRegItemCoroutine(
    viewModel: RegItemListViewModel,
    fromIndex: Int,
    toIndex: Int,
    categoryId: Int
): Result<List<RegItem>> {
    val categoryItems = (viewModel.getItems() ?: emptyList())
        .filter { it.categoryId == categoryId }
        .sortedWith(RowComparator())

    // Throws IndexOutOfBoundsException if either index lies outside the category.
    val movedItems = categoryItems.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
    val item = movedItems[toIndex].copy(row = toIndex)
    val request = UpdateRegistryItemRequest(item.toRegUpdateRequestData(true, false))

    return viewModel.regItemApi.updateRegItem(item.id, request)
        .map {
            // Renumber the rows of the moved category in ascending order
            val reordered = movedItems.reversed().mapIndexed { index, regItem -> regItem.copy(row = index) }
            val otherItems = (viewModel.getItems() ?: emptyList()).filter { it.categoryId != categoryId }
            viewModel.onSuccess(otherItems + reordered, viewModel.currentState.hasMorePages)
            reordered
        }
        .onFailure { Timber.e(it) }
}

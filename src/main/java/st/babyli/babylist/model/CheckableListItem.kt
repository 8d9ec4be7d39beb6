/*
 * Picks a row's view type from its position in a list and returns it as a ViewType ordinal.
 */
package st.babyli.babylist.model

class CheckableListItem {
    enum class ViewType {
        FIRST_ITEM,
        LAST_ITEM,
        MIDDLE_ITEM,
        SINGLE_ITEM_LIST
    }

    companion object {
        /**
         * A one-item list is always SINGLE_ITEM_LIST. With 4 items, position 0 is FIRST_ITEM, 3 is
         * LAST_ITEM, and 1 or 2 is MIDDLE_ITEM.
         */
        fun getViewType(dataset: List<Any>, position: Int): Int {
            if (dataset.size == 1) {
                return ViewType.SINGLE_ITEM_LIST.ordinal
            }

            if (position == 0) {
                return ViewType.FIRST_ITEM.ordinal
            }

            if (position == dataset.size - 1) {
                return ViewType.LAST_ITEM.ordinal
            }

            return ViewType.MIDDLE_ITEM.ordinal
        }
    }
}

/*
 * Pairs a category with its RegItems as Room loads them, joining RegItem.categoryId to the
 * category id. It can flatten the pair into one list: the category as a header, then its items.
 */
package st.babyli.babylist.data.models

import androidx.room.Embedded
import androidx.room.Relation

data class CategoryWithRegItems(
    @Embedded val category: Category,
    @Relation(
        entity = RegItem::class,
        parentColumn = "id",
        entityColumn = "categoryId"
    )
    val regItemsWithReservations: List<RegItemWithReservations>
) {

    fun flattenList(removeEmptyCategories: Boolean = false): List<Any> {
        val list = mutableListOf<Any>()

        if (removeEmptyCategories && regItemsWithReservations.isEmpty()) {
            return list
        } else {
            category.isEmpty = false
            category.itemCount = regItemsWithReservations.size
            list.add(category)

            regItemsWithReservations
                .sortedByDescending { it.regItem.row }.forEach {
                    it.regItem.reservations = it.reservations.toList()
                    list.add(it.regItem)
                }
        }
        return list
    }
}

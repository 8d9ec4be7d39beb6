/*
 * Describes changes to one registry item, identified by id, with every other property nullable and
 * defaulting to null.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.ProductOffer

/**
 * Named arguments let a caller set only the fields being changed, while the data class supplies
 * copy and equality over all its properties.
 */
data class UpdateRegItemData(
    val id: Int,
    val offers: List<ProductOffer>? = null,
    val note: String? = null,
    val isFavorite: Boolean? = null,
    val store: String? = null,
    val title: String? = null,
    val isGroupGift: Boolean? = null,
    val isPrivate: Boolean? = null,
    val isOpenToSecondhand: Boolean? = null,
    val categoryId: Int? = null,
    val originalUrl: String? = null,
    val imageUrl: String? = null,
    val tempImageUrl: String? = null,
    val goalAmount: Double? = null,
    val totalQuantity: Int? = null,
    val row: Int? = null,
    val secondaryLinks: List<SecondaryLink>? = null,
  )

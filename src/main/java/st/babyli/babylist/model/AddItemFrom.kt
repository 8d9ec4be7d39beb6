/*
 * Pairs a list of stores with a list of brands, each wrapped in its own DataResult.
 */
package st.babyli.babylist.model

data class AddItemFrom(
    val stores: DataResult<List<StoreOrBrand>>,
    val brands: DataResult<List<StoreOrBrand>>
)

/*
 * Holds one applied product-list filter: its display text, filter and value keys, and an optional
 * icon.
 */
package unnamed

data class ProductListAppliedFilterState(
    override val filterText: String,
    val filterKey: String,
    val valueKey: String? = null,
    override val filterIcon: Int? = null,
) : AppliedFilterInfo

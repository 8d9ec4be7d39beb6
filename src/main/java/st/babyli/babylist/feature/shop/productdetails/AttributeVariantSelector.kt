package st.babyli.babylist.feature.shop.productdetails

import st.babyli.babylist.model.catalog.CatalogItemVariation
import st.babyli.babylist.model.catalog.ProductAttributeValue
import unnamed.ResourceResolver

/**
 * Resolves the [CatalogItemVariation] matching the currently selected product attribute values.
 */
class AttributeVariantSelector(private val attributeSource: ResourceResolver) {

    var selectedAttributes: Map<ProductAttributeValue.Type, ProductAttributeValue> = emptyMap()

    data class VariationMatch(
        val variation: CatalogItemVariation?,
        val isValid: Boolean
    )

    /**
     * Replaces the selected value of [update]'s type (only if that type is already selected) and
     * returns the variation from [variations] whose attributes equal the resulting selection.
     * Without an exact match, the first variation sharing any single selected value is returned
     * with [VariationMatch.isValid] set to `false`.
     */
    fun matchVariation(
        update: ProductAttributeValue,
        variations: List<CatalogItemVariation>
    ): VariationMatch {
        /**
         * Work on a copy so a lookup leaves selectedAttributes unchanged. Maps must be equal for
         * an exact match, so a variation with more or fewer attribute types never matches.
         */
        val candidate = selectedAttributes.toMutableMap()
        candidate.replace(update.type, update)

        // First try to find an exact match
        val stepVariation = variations.find { it.attributes == candidate }
        if (stepVariation != null) {
            return VariationMatch(
                variation = stepVariation,
                isValid = true
            )
        }

        // Otherwise settle for the first variation sharing any one selected value
        return candidate.asSequence().firstNotNullOfOrNull { (fullKey, fullValue) ->
            variations.find { it.attributes[fullKey] == fullValue }?.let {
                // Selected values are tried in selection order. With {Color=Red, Size=M} and no
                // exact match, the first variation with Color=Red wins over any with Size=M. An
                // empty selection yields null.
                VariationMatch(variation = it, isValid = false)
            }
        } ?: VariationMatch(variation = null, isValid = false)
    }
}

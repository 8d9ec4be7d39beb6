package st.babyli.babylist.data.catalog

/**
 * Determine which Colors represents a valid choice
 * for an item, given the selected attributes
 */
object ColorValidator {
    /**
     * Determine the available color attributes for a catalog item
     */
    fun allColors(item: CatalogGenericItem): ArrayList<CatalogItemColor> {
        val availableColors = ArrayList<CatalogItemColor>()
        // Keyed by color.value, so colors with the same value are listed once, keeping the first
        // in variation order.
        val colorMap = HashMap<Any, Any>()

        if (null != item.variations) {
            for (variation in item.variations!!) {
                val color = variation.color

                if (color != null) {
                    if (colorMap[color.value] == null) {
                        colorMap[color.value] = color
                        availableColors.add(color)
                    }
                }

            }
        }

        return availableColors
    }


    /**
     * Filter available colors for the item, taking the currently selected attributes into account
     * @item the item from the catalog service
     * @selectedAttributes a hashmap for the attributes we need to consider
     */
    fun validColors(
        item: CatalogGenericItem,
        selectedAttributes: HashMap<String, ItemAttribute>): ArrayList<CatalogItemColor> {
        // A HashSet removes duplicates by CatalogItemColor equality, not by value as allColors
        // does, and the returned order is unspecified.
        val validColors = HashSet<CatalogItemColor>()

        if (item.variations != null) {
            for (variation in item.variations!!) {

                // With no selected attributes besides Color, every variation that has a color
                // counts as valid.
                var attributeMatched = true

                for (key in selectedAttributes.keys) {

                    // Color is skipped because it is the choice being filtered, not a constraint
                    // on it.
                    if (key.equals("Color", ignoreCase = true)) {
                        continue
                    }

                    // A variation lacking the attribute still matches, but a null selected value
                    // never matches a present one.
                    if (variation.attributeValues != null && variation.attributeValues!![key] != null) {
                        attributeMatched = attributeMatched &&
                            variation.attributeValues!![key]!!.value.equals(selectedAttributes[key]?.value, ignoreCase = true)
                    }

                }

                if (attributeMatched && variation.color != null) {
                    validColors.add(variation.color!!)
                }

            }
        }


        return ArrayList(validColors)
    }
}

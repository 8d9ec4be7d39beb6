/*
 * Builds new registry data instead of mutating its inputs. It reorders registries so one comes
 * first, swaps an offer within an item, and replaces or appends a category.
 */
package unnamed

import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory

object RegistryUtils {

    @JvmStatic
    fun prioritizeRegistry(prioritizeId: Int, registries: List<Registry>): ArrayList<Registry> {
        // The prioritized registry is taken by first id match, whether or not it is active.
        val prioritizedRegistry = registries.find { prioritizeId == it.id }
        val nonPrioritizedRegistries = ArrayList<Registry>()

        for (registry in registries) {
            // Inactive registries and any sharing the prioritized id are dropped. Example: ids 1
            // active, 2 inactive and 3 active with prioritizeId 3 give [3, 1].
            if (registry.isActive && registry.id != prioritizeId) {
                nonPrioritizedRegistries.add(registry)
            }
        }

        return ArrayList(listOfNotNull(prioritizedRegistry) + nonPrioritizedRegistries)
    }

    @JvmStatic
    fun replaceOffer(regItem: RegItem, newOffer: ProductOffer): RegItem {
        // A null offer id leaves the item unchanged.
        val offerId = newOffer.id ?: return regItem

        // Only the first offer with that id is replaced; no match returns the item unchanged.
        val oldOfferIndex = regItem.productOffers.indexOfFirst { it.id == offerId }
        if (oldOfferIndex > -1) {
            val newProductOffers = regItem.productOffers.toMutableList()
            newProductOffers[oldOfferIndex] = newOffer
            return regItem.copy(productOffers = newProductOffers.toList())
        }

        return regItem
    }

    @JvmStatic
    fun replaceCategory(registry: Registry, newCategory: RegistryCategory): Registry {
        val categoryIndex = registry.categories.indexOfFirst { it.id == newCategory.id }

        // An unknown category id appends the new category at the end; a known id replaces that
        // category in place.
        if (categoryIndex == -1) {
            return registry.copy(
                categories = registry.categories + newCategory
            )
        } else {
            val categoryList = registry
                .categories
                .toMutableList()

            categoryList[categoryIndex] = newCategory

            return registry.copy(
                categories = categoryList.toList()
            )
        }
    }
}

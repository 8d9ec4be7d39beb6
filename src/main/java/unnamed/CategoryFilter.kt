/*
 * Filters registry categories against the text in a shared query state, matching
 * case-insensitively in the current primary locale. A blank query returns the list unchanged. A
 * category whose title matches keeps all its items; any other category keeps only the items whose
 * titles match. A category left with no items is dropped, even when its title matched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import st.babyli.babylist.model.registry.RegistryCategory

internal class CategoryFilter(
    private val categories: List<RegistryCategory>,
    private val query: MutableState<CharSequence>
) : () -> List<RegistryCategory> {
    override fun invoke(): List<RegistryCategory> {
        // The cast requires the state to hold an actual String; any other CharSequence throws
        // ClassCastException.
        val searchQuery: String = query.value as String
        if (searchQuery.isBlank()) {
            return categories
        }
        val lowerCaseQuery = searchQuery.lowercase(LocaleSource.delegate.current().primary().platformLocale)
        return categories.mapNotNull { category: RegistryCategory ->
            val filteredItems = if (category.title.lowercase(LocaleSource.delegate.current().primary().platformLocale).contains(lowerCaseQuery)) {
                category.regItems
            } else {
                category.regItems
                    .filter { regItem ->
                        regItem.title.lowercase(LocaleSource.delegate.current().primary().platformLocale)
                            .contains(lowerCaseQuery)
                    }
            }
            run {
                // copy keeps the category's other fields; returning null lets mapNotNull drop
                // empty categories.
                if (filteredItems.isNotEmpty()) category.copy(regItems = filteredItems) else
                    null
            }
        }
    }
}

package st.babyli.babylist.feature.registry.search

import st.babyli.babylist.feature.registry.main.RegistryScreen

// Looks up the row at the given index; no content type is assigned to it.
internal class SearchListItemKeyLambda(private val items: List<RegistryScreen.RegistryListItem>) :
    Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // An index outside the list still throws here, even though the result is always null.
        items[p1]
        return null
    }
}

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory

/** The recommendations sheet's toast: the item just added and the registry category it went to. */
@Composable
fun ItemAddedContent(registry: Registry?, category: RegistryCategory, item: RegItem) {
    Column {
        Text(item.title)
        Text(category.title)
    }
}

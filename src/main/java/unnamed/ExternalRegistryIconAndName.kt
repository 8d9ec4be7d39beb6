/*
 * Lays out one registry row in Compose. The icon size, gap and name styling are fixed here.
 * Callers choose only whether the second line appears and its colour.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.registry.ExternalRegistry
import androidx.compose.ui.Modifier

/**
 * A registry kept at another store: the store's icon beside the registry's name; with
 * [showDescription], the store's name (or the registry's address) under it in [baseLineColor].
 */
@Composable
fun externalRegistryIconAndName(
    externalRegistry: ExternalRegistry,
    showDescription: Boolean,
    baseLineColor: Color,
) {
    // Icon and text column are centred vertically, so one-line and two-line columns both line up
    // with the icon.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The store name is the icon's accessibility label; when it is null, the icon has none.
        Image(
            painter = painterResource(externalRegistry.storeIcon),
            contentDescription = externalRegistry.storeName,
            modifier = Modifier.size(32.dp),
        )
        Column {
            Text(externalRegistry.name, style = AppTypography.body, color = AppColors.text.primary)
            if (showDescription) {
                (externalRegistry.storeName ?: externalRegistry.url)?.let {
                    // storeName is shown when present, else url; with both null, no second line
                    // appears even when showDescription is true.
                    Text(it, style = AppTypography.bodySmall, color = baseLineColor)
                }
            }
        }
    }
}

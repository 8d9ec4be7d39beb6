package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

/**
 * The address form's bundled shipping section: a switch showing the enrolment the form holds;
 * switching it on opens (restores the enrolment loaded), off closes it.
 */
@Composable
fun BundledShippingContent(listener: EditRegistryAddressFragment) {
    val enrolled by listener.bundledShippingEnrolled.collectAsState()
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.bundled_shipping_title), Modifier.weight(1f), style = AppTypography.bodyMedium)
        Switch(checked = enrolled, onCheckedChange = { if (it) listener.onOpen() else listener.onClose() })
    }
}

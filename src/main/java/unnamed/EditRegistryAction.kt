package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R

/** The bottom bar's button that opens the registry's details for editing. */
@Composable
fun EditRegistryAction(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(stringResource(R.string.edit_registry_details))
    }
}

/*
 * A top-bar text button labelled with the app's save string; with enabled false it is drawn
 * disabled and onClick is not called.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R

/**
 * Save button of a screen's top bar.
 */
@Composable
fun SaveAction(onClick: () -> Unit, enabled: Boolean = true) {
    TextButton(onClick = onClick, enabled = enabled) {
        Text(text = stringResource(R.string.save))
    }
}

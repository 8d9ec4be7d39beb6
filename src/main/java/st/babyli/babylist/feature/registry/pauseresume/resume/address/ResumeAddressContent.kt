/*
 * Two composables that emit their children straight into the caller's layout, with no container of
 * their own. The first is the address step's heading block: image, title and two lines with fixed
 * gaps. The second is the address form followed by a full-width button that calls onSave.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.address.AddressForm
import st.babyli.babylist.feature.address.AddressFormScreen
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import st.babyli.babylist.R

/** The address step's heading: its picture, title and the two lines under it. */
@Composable
fun ResumeAddressContent() {
    Image(painterResource(R.drawable.compose_lambda_runner), contentDescription = null, modifier = Modifier.size(64.dp))
    // The gaps are fixed: 4dp under the image, 32dp under the title, 8dp between the two lines and
    // 16dp before whatever the caller places next.
    Spacer(modifier = Modifier.height(4.dp))
    Text(stringResource(R.string.compose_lambda_runner_07c8), style = AppTypography.heading)
    Spacer(modifier = Modifier.height(32.dp))
    Text(stringResource(R.string.compose_lambda_runner_title), style = AppTypography.body, color = AppColors.text.primary)
    Spacer(modifier = Modifier.height(8.dp))
    Text(stringResource(R.string.compose_lambda_runner), style = AppTypography.caption)
    Spacer(modifier = Modifier.height(16.dp))
}

/** The address form and, under it, the save button (off while a save runs). */
@Composable
fun AddressFormFooter(
    addressFormState: AddressFormScreen.State,
    isLoading: Boolean,
    onSave: () -> Unit,
) {
    AddressForm(addressFormState, Modifier.padding(horizontal = 16.dp))
    // fillMaxWidth comes before padding, so the button spans the width less 16dp on each side.
    // Disabling it while isLoading keeps a second tap from calling onSave again during a running
    // save.
    AppButton(
        text = stringResource(R.string.string_resource_0817),
        onClick = onSave,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = !isLoading,
    )
}

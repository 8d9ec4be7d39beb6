/*
 * Lays out a screen telling the user their insurance is supported: an icon, a title, a full-width
 * illustration, then a primary continue button and a secondary text button, each calling one of
 * the two callbacks. The column scrolls vertically so every element stays reachable on short
 * screens. Padding is applied after verticalScroll, so the 16 dp horizontal inset belongs to the
 * scrolled content rather than the scroll viewport.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

@Composable
fun HealthValidatorSupportedInsuranceV2Content(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        // heightIn only sets a 48 dp minimum, so a larger drawable can still make the icon taller.
        Image(
            modifier = Modifier.heightIn(min = 48.dp),
            painter = painterResource(R.drawable.insurance_ic),
            contentDescription = null
        )
        VerticalSpacer(24.dp)
        Text(
            text = stringResource(R.string.health_validator_insurance_supported_title),
            style = AppTypography.heading
        )
        VerticalSpacer(24.dp)
        // FillWidth scales the illustration to the column width while keeping its aspect ratio, so
        // its height follows the screen width.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            painter = painterResource(R.drawable.health_validator_insurance_supported_ill),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
        VerticalSpacer(32.dp)
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            isLoading = false,
            onClick = onPrimaryClick,
            size = ButtonSize.Large,
            text = stringResource(R.string.cta_continue),
            style = ButtonStyle.Primary,
        )
        BlTextButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onSecondaryClick,
            text = stringResource(R.string.add_registry_item_secondary)
        )
        // The trailing spacer keeps a 16 dp gap below the text button at the end of the scroll.
        VerticalSpacer(16.dp)
    }
}

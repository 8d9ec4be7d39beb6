/*
 * Renders a picker where the user chooses one contact entry: a heading, a callout, then one switch
 * row per entry with dividers between rows. ChooseContactInfoContent holds the chosen entry in a
 * remembered state holder, and each row compares its entry to it to set its switch. Each row fires
 * a remembered SelectContactAction, which is built from the row's entry, the caller's callback and
 * that holder.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import retrofit2.http.Body

@Composable
fun ChooseContactInfoContent(
    title: String,
    contactInfos: List<ContactInfo>,
    selectedContactInfo: ContactInfo,
    onContactInfoSelected: (ContactInfo) -> Unit,
) {
    // Set once from the parameter on first composition. Because remember has no key, a different
    // selectedContactInfo passed later does not replace the held value.
    val selectedContactInfo = remember { mutableStateOf(selectedContactInfo) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTextStyles.style(TextToken.Heading).copy(color = ColorTokens.text.primary),
        )
        VerticalSpacer(32.dp)
        Text(
            text = stringResource(R.string.contact_info_email_number_callout),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTextStyles.coloredStyle(TextToken.Body, ColorTokens.content.secondary),
        )
        contactInfos.forEachIndexed { index, contactInfo ->
            val isSelected = contactInfo == selectedContactInfo.value
            // Rebuilt only when the entry or callback changes, so a row keeps the same action
            // object when a selection change triggers recomposition.
            val onSelected = remember(contactInfo, onContactInfoSelected) {
                SelectContactAction(contactInfo, onContactInfoSelected, selectedContactInfo)
            }

            ContactInfoRow(
                contactInfo = contactInfo,
                isSelected = isSelected,
                onSelected = onSelected,
            )

            // Dividers only go between rows.
            if (index != contactInfos.size - 1) {
                // For three entries, indices 0 and 1 get a divider below them and index 2 does
                // not. An empty list draws no rows or dividers.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = ThemePalette.base.border.primary,
                )
            }
        }
        VerticalSpacer(12.dp)
    }
}

@Composable
fun ContactInfoRow(
    contactInfo: ContactInfo,
    isSelected: Boolean,
    onSelected: () -> Unit,
) = with(contactInfo) {
    // The switch's new value is discarded, so toggling a row either way calls onSelected.
    switchSettingsRow(
        primaryText = displayValue,
        secondaryText = typeLabel,
        isEnabled = isSelected,
        onSwitchEnabledChanged = { onSelected() },
    )
}

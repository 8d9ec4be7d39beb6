/*
 * Renders the bundled-versus-separate shipping choice in Compose, as a fullscreen form and an
 * edit-address form that both wrap one shared core. The core keeps a local selected label keyed on
 * bundledEnrolled. A tap moves the radio selection at once and reports true or false through
 * onBundledChange, and a new bundledEnrolled from the caller resets the selection. When
 * windDownEnabled is set, a warning banner appears, both options are enabled only for enrolled
 * users, and the bundled row hides its trailing text. The fullscreen form also shows an undo
 * snackbar driven by state.showOptOutSnackbar.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import androidx.compose.ui.text.AnnotatedString

@Composable
fun BundledShippingDisclaimer(
) {
    // One caption style in the secondary text colour serves as the composable's style and as both
    // span styles, so the linked phrase gets no colour or weight of its own apart from the rest of
    // the disclaimer.
    val bundledShippingDisclaimerStyle = AppTypography.caption.copy(
        color = AppColors.text.secondary
    )
    // The disclaimer sentence is passed as link, the clickable phrase as annotationText, and the
    // help-article address as annotationTag.
    underlineText(
        t = annotatedStringWithUrl(
            link = stringResource(R.string.shipping_option_step_bundled_disclaimer),
            annotationText = stringResource(R.string.shipping_option_step_bundled_disclaimer_link),
            annotationTag = "https://help.registry.example/hc/en-us/articles/shipping-consolidation",
            baseStyle = bundledShippingDisclaimerStyle.toSpanStyle(),
            annotatedStringSpanStyle = bundledShippingDisclaimerStyle.toSpanStyle()
        ),
        modifier = Modifier.fillMaxWidth(),
        style = bundledShippingDisclaimerStyle
    )
}

@Composable
fun BundledShippingPreferencesCoreUi(
    modifier: Modifier,
    bundledEnrolled: Boolean,
    windDownEnabled: Boolean,
    onBundledChange: (Boolean) -> Unit,
    onArrivalDateClick: () -> Unit
) {
    // The option labels also serve as the radio values, and selection is decided by comparing
    // these strings. If the two resources were equal, both rows would show as checked.
    val bundledValue = stringResource(R.string.bundled_shipping_text)
    val separateValue = stringResource(R.string.separate_shipping_text)
    // Keyed on bundledEnrolled: the selection starts from that flag and is rebuilt whenever the
    // flag changes. Between changes, a tapped choice stays even if the caller never updates the
    // flag.
    val (selectedValue, setSelectedValue) = remember(bundledEnrolled) {
        mutableStateOf(if (bundledEnrolled) bundledValue else separateValue)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.bundled_shipping_title),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = AppTypography.body
        )

        // The banner sits between the title and the options only while wind-down is on.
        if (windDownEnabled) {
            WindDownBanner()
        }

        Spacer(modifier = Modifier.height(8.dp))

        // During wind-down, both rows are enabled only for users already enrolled, so a user who
        // is not enrolled sees both rows disabled and cannot opt in. Outside wind-down, both rows
        // are always enabled. showDescription hides the trailing no-date text during wind-down.
        ShippingChoiceRadioButton(
            value = bundledValue,
            text = annotatedStringResource(
                id = R.string.bundled_shipping_description,
                linkStyles = AppTypography.body.toSpanStyle()
            ),
            selectedValue = selectedValue,
            showDescription = !windDownEnabled,
            enabled = if (windDownEnabled) bundledEnrolled else true
        ) { newValue ->
            setSelectedValue(newValue)
            // Reports a fixed true rather than newValue, which here is the bundled label string.
            onBundledChange(true)
        }

        // Follows the caller's flag, not the local selection, so tapping bundled shows this banner
        // only once the caller passes bundledEnrolled as true.
        if (bundledEnrolled) {
            ArrivalDateBanner(onClick = onArrivalDateClick)
        }

        // The separate row never shows trailing text and follows the same enabled rule as the
        // bundled row.
        ShippingChoiceRadioButton(
            value = separateValue,
            text = annotatedStringResource(
                id = R.string.separate_shipping_text_description,
                linkStyles = AppTypography.body.toSpanStyle()
            ),
            selectedValue = selectedValue,
            showDescription = false,
            enabled = if (windDownEnabled) bundledEnrolled else true
        ) { newValue ->
            setSelectedValue(newValue)
            // Reports a fixed false for the separate option.
            onBundledChange(false)
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun BundledShippingPreferencesFullscreenUi(
    state: ShippingPreferencesViewModel.State,
    onBundledChange: (Boolean) -> Unit,
    onAction: () -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so the same host survives recomposition, and the effect below shows its snackbar
    // in the host the Scaffold draws.
    val snackbarHostState = remember { SnackbarHostState() }
    val annotatedMessage = StyledTextBuilder.buildStyledText(
        text = stringResource(R.string.undo_successful), linkText = null, onClickLink = null
    )
    val title = stringResource(R.string.changes_saved)
    val actionLabel = stringResource(R.string.sign_up_undo)

    // Runs each time showOptOutSnackbar changes. If the flag turns false while the snackbar is up,
    // the coroutine is cancelled and onDismiss is skipped.
    LaunchedEffect(state.showOptOutSnackbar) {
        if (state.showOptOutSnackbar) {
            val action = BLSnackbarVisuals.SnackbarAction.TextAction(
                label = actionLabel,
                onClick = onSubmit
            )
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped. The
            // undo action calls onSubmit.
            snackbarHostState.showSnackbar(
                BlSnackbarVisuals(
                    annotatedMessage = annotatedMessage,
                    action = action,
                    icon = SnackbarIcon.Success,
                    title = title
                )
            )

            // Runs after showSnackbar returns, however it closed, including after the action's
            // onSubmit.
            onDismiss()
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = AppColors.background.secondary
    ) {
        // onAction becomes the arrival-date banner's tap handler.
        BundledShippingPreferencesCoreUi(
            modifier = Modifier,
            bundledEnrolled = state.bundledShippingEnrolled,
            windDownEnabled = state.windDownEnabled,
            onBundledChange = onBundledChange,
            onArrivalDateClick = onAction
        )
    }
}

@Composable
fun ShippingChoiceRadioButton(
    value: String,
    text: AnnotatedString,
    selectedValue: String?,
    showDescription: Boolean,
    enabled: Boolean,
    onSelect: (String) -> Unit
) {
    // A null selectedValue matches no row, so both stay unchecked.
    val isSelected = value == selectedValue

    // Each tap reports this row's own value, not the current selection.
    RadioButtonSelectorRow(
        label = value,
        checked = isSelected,
        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
        description = text,
        rowStyle = SelectorRowStyle.Default,
        emphasis = SelectorEmphasis.PRIMARY,
        trailingContent = { if (showDescription) Text(stringResource(R.string.edit_address_shipping_arrival_date_no_date)) },
        enabled = enabled
    ) {
        onSelect(value)
    }
}

@Composable
fun WindDownBanner() {
    // The spacer comes before the banner, so its 8dp adds to the banner's own 8dp padding.
    Spacer(modifier = Modifier.height(8.dp))
    renderBannerUltraCompactOutlined(
        modifier = Modifier.padding(8.dp),
        leadingIcon = { BLIcons.ErrorExclamationOutlined(Modifier.align(Alignment.CenterVertically), AppColors.alertAccent) },
        label = stringResource(R.string.shipping_option_step_bundled_ineligible_zip_title),
        text = stringResource(R.string.shipping_option_step_bundled_ineligible_zip),
        backgroundColor = AppColors.background.secondary
    )
}

@Composable
fun BundledShippingPreferencesEditAddressUi(
    bundledEnrolled: Boolean,
    windDownEnabled: Boolean,
    onBundledChange: (Boolean) -> Unit,
    onArrivalDateClick: () -> Unit
) {
    // The divider, heading, shared core and disclaimer stack in that order, all inside 12dp side
    // padding.
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
        Spacer(modifier = Modifier.height(24.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            thickness = 1.dp,
            color = AppColors.border.divider
        )
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(R.string.edit_address_bundled_shipping_title),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = AppTypography.title,
        )
        Spacer(modifier = Modifier.height(8.dp))
        BundledShippingPreferencesCoreUi(
            modifier = Modifier,
            bundledEnrolled = bundledEnrolled,
            windDownEnabled = windDownEnabled,
            onBundledChange = onBundledChange,
            onArrivalDateClick = onArrivalDateClick
        )
        Spacer(modifier = Modifier.height(24.dp))
        BundledShippingDisclaimer()
    }
}

@Composable
fun ArrivalDateBanner(onClick: () -> Unit) {
    // The title string is passed as link and the message as annotationText. onTap fires onClick,
    // which the fullscreen form fills with onAction.
    val updateShippingBannerTitle = stringResource(R.string.coming_by_you_can)
    val updateShippingBannerMessage = stringResource(R.string.click_to_update_the_items)

    // A start padding of 36dp, against the radio rows' 8dp, sets this banner further in than the
    // options.
    renderBannerCompact(
        modifier = Modifier.padding(start = 36.dp, end = 8.dp),
        sequence = annotatedStringWithLink(
            link = updateShippingBannerTitle,
            annotationText = updateShippingBannerMessage,
            baseStyle = AppTypography.body.toSpanStyle(),
            linkStyle = AppTypography.link.toSpanStyle(),
            onTap = onClick
        ),
        backgroundColor = AppColors.background.primary
    )
}

/*
 * Renders a placement as a modal bottom sheet driven entirely by a state object: an optional
 * badge, title and image, a list of bullet points with optional disclaimer links, and optional
 * primary and dismiss buttons. User actions are not handled here; each one is reported by sending
 * an event to the state's eventSink. PlacementContent owns the sheet and its dismissal callback,
 * and passes that callback down so the close icon dismisses the same way a swipe or scrim tap
 * does. A disclaimer overlay is layered on top whenever the state carries one, and the smaller
 * composables lay out rows and buttons from the same state.
 */
package st.babyli.babylist.feature.placements.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.basicoverlay.BasicOverlayModalBottomSheet
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen.BulletPoint
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen.PlacementBottomSheetEvent
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen.State as PlacementBottomSheetState
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BLTextButton
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.SaleBadge
import unnamed.appClickable

/**
 * The default sheet state skips the partially expanded stop, so the sheet opens fully or not at
 * all; a caller may pass its own state to drive or observe it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlacementContent(
    state: PlacementBottomSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()

    // Hide the sheet first, then report the dismissal
    val onDismiss: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            state.eventSink(PlacementBottomSheetEvent.Close)
        }
    }

    // An empty dragHandle draws no handle, leaving the close icon, swipe and scrim tap as the ways
    // to dismiss, all routed through onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppColors.background.primary,
        dragHandle = {}
    ) {
        BulletPointModal(
            state = state,
            onDismiss = onDismiss
        )
    }
    // A disclaimer link opens the disclaimer over the sheet until it is dismissed.
    state.disclaimerState?.let { disclaimer ->
        BasicOverlayModalBottomSheet(disclaimer, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            // The overlay has its own sheet state and stays composed for as long as
            // disclaimerState is non-null; its dismissal only reports DisclaimerDismissed.
            state.eventSink(PlacementBottomSheetEvent.DisclaimerDismissed)
        }
    }
}

@Composable
fun BulletPointModal(
    state: PlacementBottomSheetState,
    onDismiss: () -> Unit,
) {
    // The close button sits inside the scrolling column, so it scrolls out of view with long
    // content.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 4.dp, end = 4.dp)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            state.badgeText?.let { badgeText ->
                SaleBadge(text = badgeText)
                // This gap appears only with a badge, but the 24dp and 16dp gaps below are always
                // added; with no title and no image the bullets still start 40dp lower.
                Spacer(modifier = Modifier.height(16.dp))
            }
            state.title?.let { title ->
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = AppTypography.title
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            state.image?.let { imageRes ->
                Image(
                    painter = painterResource(id = imageRes.resId),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            state.bulletPoints.forEach { bulletPoint ->
                BulletPointSection(
                    bulletPoint = bulletPoint,
                    onDisclaimerClick = { bulletPoint.disclaimer?.let { state.eventSink(PlacementBottomSheetEvent.OnLinkButtonClicked(it)) } }
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Buttons(state = state)

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun BulletPointSection(
    bulletPoint: BulletPoint,
    onDisclaimerClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BulletPointIcon(icon = bulletPoint.iconResId)
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(
                text = bulletPoint.text,
                style = AppTypography.body
            )
            bulletPoint.disclaimer?.let {
                Spacer(modifier = Modifier.height(4.dp))
                // A null linkText falls back to the shared default label from resources.
                val disclaimerText = it.linkText ?: stringResource(R.string.placement_bottom_sheet_default_disclaimer_text)
                Text(
                    text = disclaimerText,
                    modifier = Modifier.appClickable {
                        onDisclaimerClick()
                    },
                    style = AppTypography.link
                )
            }
        }
    }
    // This spacer is outside the Row, so it lands in the caller's column and adds 20dp after every
    // bullet point, including the last.
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
fun Buttons(state: PlacementBottomSheetState) {
    state.primaryCtaText?.let { primaryCtaText ->
        BLButton(
            text = primaryCtaText,
            style = ButtonStyle.Primary,
            size = ButtonSize.Large,
            onClick = { state.eventSink(PlacementBottomSheetEvent.OnPrimaryCTAClicked) },
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = { PrimaryCtaIcon(state = state) }
        )
    }
    // This 12dp gap is added even when neither button is shown.
    Spacer(modifier = Modifier.height(12.dp))
    state.dismissText?.let { dismissText ->
        BLTextButton(
            text = dismissText,
            onClick = { state.eventSink(PlacementBottomSheetEvent.OnDismissCTAClicked) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun BulletPointIcon(icon: Int) {
    // The resource id is drawn as a painter and tinted with the current content color, as the
    // material Icon does by default.
    Icon(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(25.dp))
}

/** The primary call to action's link-out mark, shown when its url leaves the app. */
@Composable
fun PrimaryCtaIcon(state: PlacementBottomSheetState) {
    // When the flag is false nothing is emitted, so the button's trailing slot stays empty.
    if (state.showLinkOutIcon) {
        Icon(imageVector = Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, modifier = Modifier.size(16.dp))
    }
}

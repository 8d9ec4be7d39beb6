/*
 * Draws the compare-versions bottom sheet from the Model the presenter supplies. A Placeholder
 * shows a spinner, and a Loaded model fills the two product columns, the section tabs and the keep
 * and replace buttons. Every tap leaves as an Event through model.dispatch, and the UI changes
 * nothing itself. Even the open section lives in model.selectedSection, so a tab only asks for a
 * change and the new model redraws it. Apart from the sheet and scroll state, nothing here is
 * remembered.
 */
package st.babyli.babylist.feature.compareproductversions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen.Event
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen.Model
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen.Section
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen.ViewState
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.ButtonStyle
import unnamed.LoadingIndicator
import unnamed.RemoteImage
import unnamed.VerticalSpacer

/**
 * The compare-versions sheet: the registry's version beside the newer one, a section (specs or
 * details) opened for both, and the choice to keep the old version or replace it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UiContent(model: Model) {
    // Every event leaves through this one callback.
    val dispatch = model.dispatch
    // A swipe or outside tap sends Close, just like the close icon. skipPartiallyExpanded opens
    // the sheet at full height with no half-open stop.
    ModalBottomSheet(
        onDismissRequest = { dispatch(Event.Close) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.surface.primary,
    ) {
        // The whole body scrolls, so the two columns and an open section may be taller than the
        // screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The title's weight of 1f takes the leftover width, which pushes the close icon to
            // the end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.compare_versions_title),
                    style = AppTypography.heading,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = { dispatch(Event.Close) }) { BLIcons.Close() }
            }
            VerticalSpacer(12.dp)
            // A Placeholder keeps the title and close button and puts a 240dp spinner box where
            // the comparison goes.
            when (model) {
                is Model.Placeholder -> Box(
                    modifier = Modifier.fillMaxWidth().height(240.dp),
                    contentAlignment = Alignment.Center,
                ) { LoadingIndicator() }

                is Model.Loaded -> Loaded(model)
            }
        }
    }
}

@Composable
private fun Loaded(model: Model.Loaded) {
    val dispatch = model.dispatch
    // Two equal-width columns, 12dp apart: the registry's current version on the left and the
    // newer one on the right.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Version(stringResource(R.string.compare_versions_current), model.leftItem, dispatch, Modifier.weight(1f))
        Version(stringResource(R.string.compare_versions_newer), model.rightItem, dispatch, Modifier.weight(1f))
    }
    VerticalSpacer(12.dp)
    Row {
        // The tabs follow enum order, Specs then Details.
        for (section in Section.entries) {
            // The label is resolved here so the event carries the same text the tab shows.
            val label = stringResource(if (section == Section.Specs) R.string.compare_versions_specs else R.string.compare_versions_details)
            // The open section's tab closes it again.
            TextButton(onClick = {
                dispatch(if (model.selectedSection == section) Event.ClearSelection else Event.SectionSelected(section, label))
            }) {
                // The open tab is drawn in the section-title style, and the others in the label
                // style.
                Text(text = label, style = if (model.selectedSection == section) AppTypography.sectionTitle else AppTypography.label)
            }
        }
    }
    // While selectedSection is null, nothing is drawn below the tabs.
    model.selectedSection?.let { section ->
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The order matches the columns above, so each text lines up under its own product.
            for (item in listOf(model.leftItem, model.rightItem)) {
                Text(
                    text = when (section) {
                        Section.Specs -> item.specs
                        // Details shows the brand on one line, then the reviews string formatted
                        // with the rating and the review count.
                        Section.Details -> item.brand + "\n" + stringResource(R.string.compare_versions_reviews, item.rating, item.reviewCount)
                    },
                    style = AppTypography.bodySmall,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
    VerticalSpacer(16.dp)
    // Replace sends the newer product's placement, its product id, as a string; placement 42
    // becomes Replace("42"). While loading, this button shows its busy state and Keep below is
    // disabled.
    AppButton(
        text = stringResource(R.string.compare_versions_replace),
        onClick = { dispatch(Event.Replace(model.rightItem.placement.toString())) },
        modifier = Modifier.fillMaxWidth(),
        isLoading = model.loading,
    )
    VerticalSpacer(8.dp)
    // Keep sends the current (left) product's placement, so the presenter can tell which side was
    // chosen.
    AppButton(
        text = stringResource(R.string.compare_versions_keep),
        onClick = { dispatch(Event.Keep(model.leftItem.placement.toString())) },
        modifier = Modifier.fillMaxWidth(),
        style = ButtonStyle.Secondary,
        enabled = !model.loading,
    )
    VerticalSpacer(16.dp)
}

/**
 * One product column, tappable as a whole.
 */
@Composable
private fun Version(heading: String, item: ViewState, dispatch: (Event) -> Unit, modifier: Modifier) {
    // The string is resolved once and used for both the link text and the OpenDetails label.
    val viewDetails = stringResource(R.string.compare_versions_view_details)
    // A tap anywhere in the column opens details for that product's placement.
    Column(modifier = modifier.clickable { dispatch(Event.OpenDetails(viewDetails, item.placement)) }) {
        Text(text = heading, style = AppTypography.caption, color = AppColors.text.secondary)
        VerticalSpacer(4.dp)
        // The image is a square box with the picture fitted inside it; imageUrl may be null.
        RemoteImage(
            model = item.imageUrl,
            contentDescription = item.title,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            contentScale = ContentScale.Fit,
        )
        VerticalSpacer(8.dp)
        Text(text = item.brand, style = AppTypography.caption, color = AppColors.text.secondary)
        // The title is capped at three lines so both columns stay a similar height.
        Text(text = item.title, style = AppTypography.bodyMedium, maxLines = 3)
        Text(text = item.priceDisplay, style = AppTypography.bodyBold)
        // This only looks like a link; the tap is handled by the column's clickable.
        Text(text = viewDetails, style = AppTypography.bodySmall, color = AppColors.text.link)
    }
}

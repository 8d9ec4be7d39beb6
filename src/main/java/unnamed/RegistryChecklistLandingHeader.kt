/*
 * Builds the header of a gift-registry checklist: a title row with a caller-supplied slot, a
 * progress section, a two-way segmented control, an optional transfer banner and a divider,
 * stacked in a Column. The selected segment is not stored here. It arrives as a parameter and
 * feeds both the progress crossfade and the control, while taps only report the chosen segment, so
 * the caller must pass the new value back in. Banner visibility works the same way.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The title takes all leftover width through weight(1f), so the slot content sits at the end. The
 * slot receives a plain Modifier and sizes itself.
 */
@Composable
fun ChecklistTitleRow(applyWishlistMode: @Composable (Modifier) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp, top = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.registry_gift_checklist_title),
            modifier = Modifier.weight(1f),
            style = TextStyles.primary(TypeScale.heading),
        )
        applyWishlistMode(Modifier)
    }
}

/**
 * Draws a sliding indicator behind a row of equal-width segment boxes and reports taps through
 * onSelect.
 */
@Composable
fun ChecklistSegmentedControl(
    selected: ChecklistSegment,
    onSelect: (ChecklistSegment) -> Unit,
) {
    val segments = ChecklistSegment.entries
    // This is the fraction of the track left of the selected segment. Example: with two entries
    // and Purchased (ordinal 1) selected, it is 0.5. The indicator's graphicsLayer multiplies that
    // by 2 and by its own width (half the track), shifting it one segment over across 250 ms.
    val targetOffset = selected.ordinal.toFloat() / segments.size
    targetOffset.let { targetOffset ->
        val animatedOffset by animateFloatAsState(
            targetValue = targetOffset,
            animationSpec = tween(250),
            label = "segmented_control_offset",
        )
        // Holds the height reported by the segment boxes and is used as the indicator's height. It
        // starts at 36 dp, the segments' minimum height.
        var trackWidth by remember { mutableStateOf(36.dp) }
        val density   = LocalDensity.current
        // The track background is painted before the 2 dp inner padding, leaving a rim around the
        // indicator. The clip keeps the translated indicator inside the rounded track.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .background(ThemeColors.control.segmented.track, AppShapes.pill)
                .fillMaxWidth()
                .padding(2.dp)
                .clip(AppShapes.pill),
        ) {
            // Indicator that slides under the selected segment
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f / segments.size)
                    .height(trackWidth)
                    .graphicsLayer { translationX = animatedOffset * segments.size * size.width }
                    .background(ThemeColors.control.segmented.indicator, AppShapes.pill),
            )
            // Declared after the indicator in the same Box, so the labels draw on top of it.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                segments.forEach { segment ->
                    val isSelected = segment == selected
                    // Each segment box writes its height into trackWidth, so the last one measured
                    // sets the indicator height. Tapping the already selected segment still calls
                    // onSelect.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 36.dp)
                            .clip(AppShapes.pill)
                            .selectable(
                                selected = isSelected,
                                role = Role.Tab,
                                onClick = { onSelect(segment) },
                            )
                            .onSizeChanged { trackWidth = with(density) { it.height.toDp() } },
                        contentAlignment = Alignment.Center,
                    ) {

                        Text(
                            text = when (segment) {
                                // The when names every entry with no else branch, so a new
                                // ChecklistSegment entry needs a label here.
                                ChecklistSegment.Unpurchased -> stringResource(R.string.registry_checklist_tab_unpurchased)
                                ChecklistSegment.Purchased -> stringResource(R.string.registry_checklist_tab_received)
                            },
                            style = if (isSelected) {
                                TextStyles.primary(TypeScale.label)
                            } else {
                                TextStyles.colored(TypeScale.label, TextColors.neutral.secondary)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fades and expands in when visible becomes true, and fades and shrinks out when it becomes false.
 * Taps only invoke the callbacks, so hiding the banner is the caller's job.
 */
@Composable
fun CyoaTransferBanner(
    visible: Boolean,
    onTransfer: () -> Unit,
    onDismiss: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + expandVertically(),
        exit  = fadeOut() + shrinkVertically(),
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .clickable(onClick = onTransfer),
                ) {
                    Text(
                        text = stringResource(R.string.cyoa_transfer_button),
                    )
                }
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {

                    Text(
                        text = "●",
                    )
                }
            }
        }
    }
}

/**
 * ProgressSection and the segmented control both read selectedSegment, so the counts and the
 * highlighted tab follow the same value.
 */
@Composable
fun RegistryChecklistLandingHeader(
    totalCount: Int,
    purchasedCount: Int,
    pendingCount: Int,
    reservedCount: Int,
    selectedSegment: ChecklistSegment,
    onApplyWishlistMode: @Composable (Modifier) -> Unit,
    showCyoaTransferBanner: Boolean,
    onTransfer: () -> Unit,
    onDismissTransferBanner: () -> Unit,
    onSegmentSelected: (ChecklistSegment) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.background(ThemeColors.surface.primary),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ChecklistTitleRow(onApplyWishlistMode)
            ProgressSection(totalCount, purchasedCount, pendingCount, reservedCount, selectedSegment)
            ChecklistSegmentedControl(selectedSegment, onSegmentSelected)

            CyoaTransferBanner(
                visible = showCyoaTransferBanner,
                onTransfer = onTransfer,
                onDismiss = onDismissTransferBanner,
            )

            HorizontalDivider(color = ThemeColors.border.divider.color)
        }
    }
}

@Composable
fun ProgressSection(
    totalCount: Int,
    purchasedCount: Int,
    pendingCount: Int,
    reservedCount: Int,
    selectedSegment: ChecklistSegment,
) {
    // Fades between progress content for the old and new segment whenever selectedSegment changes.
    // purchasedCount is passed on as consumed.
    Crossfade(
        targetState = selectedSegment,
        label = "progress crossfade",
    ) { segment ->
        ChecklistProgressSection(
            segment = segment,
            consumed = purchasedCount,
            total = totalCount,
            pendingCount = pendingCount,
            reservedCount = reservedCount,
        )
    }
}

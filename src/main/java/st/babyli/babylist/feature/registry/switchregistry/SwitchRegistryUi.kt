/*
 * Builds the content of a sheet for picking a registry from SwitchRegistryScreen.State, with a
 * drag handle, a title, the recent registries, an optional see-all row and a section of create
 * options. While loading with no registries yet, three shimmer rows stand in for the list. No
 * composable here keeps its own state; every tap is turned into a SwitchRegistryScreen.Event and
 * sent through state.eventSink, so the screen's logic decides what happens next.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package st.babyli.babylist.feature.registry.switchregistry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import st.babyli.babylist.R
import unnamed.AppIcons
import unnamed.AppTypography as AppTextStyles
import unnamed.AppColors as Palette
import unnamed.ShimmerCircle
import unnamed.ShimmerTextLine
import unnamed.ShimmerTitleLine
import unnamed.TextColors
import unnamed.medium
import unnamed.pressableClickable
import unnamed.rippleClickable
import unnamed.thenIf

@Composable
fun SwitchRegistryUi(
    modifier: Modifier,
    state: SwitchRegistryScreen.State,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        BottomSheetDefaults.DragHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
        Text(
            text = stringResource(R.string.regs_screen_title),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp),
            color = TextColors.primary,
            style = AppTextStyles.title,
        )

        val currentId = state.currentRegId
        val displayUuids = state.recentRegistries

        // Shimmer rows show only when loading and the list is still empty; if the state is loading
        // but already holds, say, two recent registries, those two real rows stay on screen
        // instead of being swapped for placeholders.
        if (state.isLoading && displayUuids.isEmpty()) {
            // Placeholder rows while the registries are still loading
            repeat(3) {
                ShimmerRegistryRow()
            }
        } else {
            // Each row passes trailing as null, so a non-current row ends after its text while the
            // current one gets the check mark; tapping any row, the current one included, sends
            // RegistrySelected with that summary's id.
            displayUuids.forEach { summary ->
                SwitchRegistryRow(
                    summary = summary,
                    currentId = currentId,
                    onTap = { state.eventSink(SwitchRegistryScreen.Event.RegistrySelected(summary.id)) },
                    trailing = null,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The full list is only offered when there are more than three registries
        if (state.registryCount > 3) {
            // The label uses registryCount, the total, not the size of recentRegistries; with
            // registryCount 4 the row appears and shows 4, with 3 it is left out.
            SeeAllListsRow(
                count = state.registryCount,
                onClick = { state.eventSink(SwitchRegistryScreen.Event.SeeAllSelected) },
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Palette.border.divider,
        )

        // CreateNewListSection is a ColumnScope extension, so it must be called inside this Column
        // to center its heading.
        CreateNewListSection(state = state)
    }
}

/**
 * Uses the same 16 dp start and 8 dp other padding as the avatar in SwitchRegistryRow, so
 * placeholders line up with the rows that replace them.
 */
@Composable
fun ShimmerRegistryRow() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShimmerCircle()
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            ShimmerTitleLine()
            Spacer(modifier = Modifier.height(4.dp))
            ShimmerTextLine()
        }
    }
}

/**
 * Passing a null onTap leaves the row without a click modifier, so it shows the same content but
 * does nothing when pressed.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SwitchRegistryRow(
    summary: SwitchRegistryScreen.RegistrySummary,
    currentId: Int,
    onTap: (() -> Unit)?,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    // Current is decided by id alone, so at most the row whose id equals currentId gets the border
    // and check.
    val isCurrent = summary.id == currentId

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .thenIf(onTap != null) { pressableClickable(onClick = onTap!!) { background(Palette.border.divider) } },
    ) {
        // The avatar draws a placeholder drawable while loading and is cropped to fill the 40 dp
        // circle; the border goes on before clip so it follows the circle edge.
        GlideImage(
            model = summary.photoUrl,
            contentDescription = stringResource(R.string.regs_avatar_content_description, summary.title),
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .size(40.dp)
                    .thenIf(isCurrent) { border(2.dp, TextColors.primary, CircleShape) }
                    .thenIf(summary.photoUrl.isBlank()) { background(Palette.border.divider, CircleShape) }
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.ic_registry_placeholder),
        )

        RegTitleAndItemCount(summary.title, summary.itemCount)

        // The current row shows the check and never the trailing content; trailing is drawn only
        // on other rows and only when given.
        if (isCurrent) {
            AppIcons.Check(
                modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 16.dp),
            )
        } else {
            if (trailing != null) {
                trailing()
            }
        }
    }
}

/**
 * As a RowScope extension it can take weight(1f), filling the width between avatar and the check
 * or trailing content and pushing those to the row's end.
 */
@Composable
fun RowScope.RegTitleAndItemCount(
    title: String,
    itemCount: Int,
) {
    Column(
        modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
    ) {
        // Held to one line so a long title cannot make the row taller than the others.
        Text(
            text = title,
            maxLines = 1,
            style = AppTextStyles.label,
        )
        // itemCount is passed twice: first to pick the plural form, then as the number put into
        // the text, so 1 and 5 items get different wording.
        Text(
            text = pluralStringResource(R.plurals.regs_items_count, itemCount, itemCount),
            color = TextColors.secondary,
            style = AppTextStyles.caption,
        )
    }
}

/**
 * Row that reports a tap through onClick, with the count formatted into its label and a chevron
 * after the text.
 */
@Composable
fun SeeAllListsRow(
    count: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .rippleClickable(onClick = onClick),
    ) {
        Text(
            text = stringResource(R.string.regs_see_all, count),
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp, end = 8.dp),
            color = TextColors.primary,
            style = AppTextStyles.body,
        )
        AppIcons.ChevronRight(
            modifier = Modifier.align(Alignment.CenterVertically).padding(vertical = 8.dp),
            tint = Palette.icon.secondary,
        )
    }
}

/**
 * Adds a heading and three create options, each sending its own event: the first
 * CreateRegistrySelected, the second CreateBirthdayWishlistSelected and the third
 * CreateHolidayWishlistSelected.
 */
@Composable
fun ColumnScope.CreateNewListSection(
    state: SwitchRegistryScreen.State,
) {
    Text(
        text = stringResource(R.string.regs_create_section),
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp),
        color = TextColors.primary,
        style = AppTextStyles.title,
    )

    CreateNewListOption(
        label = stringResource(R.string.regs_option_life_event),
        onClick = { state.eventSink(SwitchRegistryScreen.Event.CreateRegistrySelected) },
    )
    CreateNewListOption(
        label = stringResource(R.string.regs_option_diy),
        onClick = { state.eventSink(SwitchRegistryScreen.Event.CreateBirthdayWishlistSelected) },
    )
    CreateNewListOption(
        label = stringResource(R.string.regs_option_parents),
        onClick = { state.eventSink(SwitchRegistryScreen.Event.CreateHolidayWishlistSelected) },
    )
}

/**
 * Option row whose plus icon and label both use the accent color; the 12 dp vertical padding on
 * each gives it a taller tap target than the registry rows.
 */
@Composable
fun ColumnScope.CreateNewListOption(
    label: String,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .rippleClickable(onClick = onClick),
    ) {
        AppIcons.Plus(
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
                    .align(Alignment.CenterVertically),
            tint = Palette.accent.main,
        )
        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterVertically).padding(vertical = 12.dp),
            color = Palette.accent.main,
            style = AppTextStyles.body.medium(),
        )
    }
}

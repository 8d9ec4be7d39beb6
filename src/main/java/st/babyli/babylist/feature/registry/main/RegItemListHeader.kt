/*
 * Draws the registry list's count row. The item count sits on the left, and the filter button and
 * the organise pill are pushed to the end. Both buttons only send FilterEvent events through the
 * state's eventSink, so what a tap does is decided by whoever handles those events. FilterButton
 * has two looks, chosen by hasBackground. In both looks it overlays a badge with the applied
 * filter count at its top end, and pads the button's end so the badge sits on its corner.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonVariant
import unnamed.AppColors as ColorPalette
import unnamed.appClickable

/**
 * hasBackground picks a small secondary AppButton with a leading icon. The default, false, gives a
 * bare circled icon, and that default is the look RegItemListHeader uses.
 */
@Composable
fun FilterButton(
    params: RegistryScreen.RegistryState,
    hasBackground: Boolean = false,
) {
    // TopEnd alignment stacks the count badge over the button's top-right corner instead of
    // placing it beside the button.
    Box(contentAlignment = Alignment.TopEnd) {
        if (hasBackground) {
            AppButton(
                text = stringResource(R.string.filter_button_label_add_item),
                style = ButtonVariant.Secondary,
                size = ButtonSize.Small,
                onClick = { params.eventSink(RegistryScreen.RegistryEvent.FilterEvent.FiltersClicked) },
                modifier = Modifier.padding(end = if (params.appliedFilterCount > 0) 8.dp else 0.dp),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.icon_registry_filter),
                        contentDescription = null,
                    )
                },
            )
        } else {
            // The 12dp end padding (8dp on the AppButton) is added only while filters are applied.
            // It shifts the button left so the 20dp-wide badge overlaps its corner instead of
            // covering it. With a count of 0, neither the padding nor the badge is added.
            Box(
                modifier = Modifier
                    .padding(end = if (params.appliedFilterCount > 0) 12.dp else 0.dp)
                    .clip(CircleShape)
                    .appClickable(onClick = { params.eventSink(RegistryScreen.RegistryEvent.FilterEvent.FiltersClicked) }),
            ) {
                // Only the bare icon carries a content description, because it has no visible text
                // label, unlike the AppButton.
                Icon(
                    painter = painterResource(R.drawable.icon_registry_filter),
                    contentDescription = stringResource(R.string.filter_button_label_manage_registry),
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, ColorPalette.border.primary, CircleShape)
                        .padding(6.dp),
                    tint = ColorPalette.accent.main,
                )
            }
        }

        // Example: two applied filters give a badge reading 2. A count of 0 or less draws no
        // badge.
        if (params.appliedFilterCount > 0) {
            // The start padding keeps the badge clear of the button's left side. The extra 6dp top
            // inset lines it up with the taller AppButton. The 800dp corner radius is far more
            // than half the 14dp height, so both ends come out round. The last 1dp top padding,
            // inside the background, nudges the digits down within the pill.
            Text(
                text = params.appliedFilterCount.toString(),
                modifier = Modifier
                    .padding(start = 8.dp, top = if (hasBackground) 6.dp else 0.dp)
                    .clip(RoundedCornerShape(800.dp))
                    .height(14.dp)
                    .width(20.dp)
                    .background(ColorPalette.accent.main)
                    .padding(top = 1.dp),
                color = ColorPalette.text.primary,
                textAlign = TextAlign.Center,
                style = AppTypography.caption,
            )
        }
    }
}

/**
 * Being a RowScope extension lets the button centre itself vertically inside the header row.
 */
@Composable
fun RowScope.OrganizeButton(
    params: RegistryScreen.RegistryState,
) {
    val shape = AppShapes.pill
    // The border comes before clip and the click handler after it, so the outline follows the pill
    // and the press ripple stays inside it. The 32dp minimum height matches the filter icon's
    // size.
    Box(
        modifier = Modifier
            .heightIn(min = 32.dp)
            .border(BorderStroke(1.dp, ColorPalette.border.primary), shape)
            .align(Alignment.CenterVertically)
            .clip(shape)
            .appClickable(onClick = { params.eventSink(RegistryScreen.RegistryEvent.FilterEvent.OrganizeClicked) }),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.organize_button_text),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 12.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyMedium,
        )
    }
}

@Composable
fun RegItemListHeader(params: RegistryScreen.RegistryState) {
    Row(
        modifier = Modifier
            .background(ColorPalette.surface.secondary)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. So 1 and 3 each get their own wording.
        Text(
            text = pluralStringResource(R.plurals.items_count, params.itemCount, params.itemCount),
            style = AppTypography.title,
        )
        // The weighted spacer takes all free width, which pushes both buttons to the row's end
        // whatever the count's length.
        Spacer(modifier = Modifier.weight(1f))
        FilterButton(params)
        Spacer(modifier = Modifier.width(4.dp))
        OrganizeButton(params)
        Spacer(modifier = Modifier.width(16.dp))
    }
}

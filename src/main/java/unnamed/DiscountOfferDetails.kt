/*
 * Renders a tappable discount summary that switches between a collapsed row showing the first
 * offer and an expanded view listing every offer. DiscountOfferDetails owns the expanded flag,
 * flips it on each click, reports the new value through onExpandedChange, and animates between the
 * two states with AnimatedContent. TopRow draws the icon, title and chevron for either state.
 * ExpandedOffers appends the full list and any extra text below it.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp

/**
 * Shows a collapsible summary of discount offers.
 *
 * @param modifier A modifier for Composable
 * @param items Offer descriptions
 * @param onExpandedChange Called with the new expanded state
 * @param additionalInfo Optional text shown below the expanded offers
 */
@Composable
fun DiscountOfferDetails(
    modifier: Modifier,
    items: ArrayList<String>,
    onExpandedChange: (Boolean) -> Unit,
    additionalInfo: String?,
) {
    // The composable keeps this flag itself and it starts collapsed. Callers only hear about
    // changes and cannot set it.
    var expanded by remember {
        mutableStateOf(false)
    }
    // The content uses offerExpanded instead of expanded, so the outgoing and incoming layouts
    // each render their own state during the transition.
    AnimatedContent(targetState = expanded) { offerExpanded ->
        Column(
            modifier = modifier.clickable {
                expanded = !expanded
                // This runs after the flip, so the callback receives the new state.
                onExpandedChange(expanded)
            },
        ) {
            TopRow(offerExpanded = offerExpanded, items = items)
            if (offerExpanded) {
                ExpandedOffers(itemsForExpanded = items, additionalInfo = additionalInfo)
            }
        }
    }
}

/**
 * Adds a 10 dp gap, then the offers spaced 4 dp apart. additionalInfo comes last, in a secondary
 * caption style, and only when it is non-null.
 */
@Composable
fun ExpandedOffers(
    itemsForExpanded: ArrayList<String>,
    additionalInfo: String?,
) {
    VerticalSpacer(10.dp)
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        itemsForExpanded.forEach { text ->
            Text(
                text = text,
                style = AppTypography.bodySmall.copy(color = AppColors.text.primary),
            )
        }

        additionalInfo?.let {
            Text(text = it, style = AppTypography.caption.copy(color = AppColors.text.secondary))
        }
    }
}

@Composable
fun TopRow(
    offerExpanded: Boolean,
    items: ArrayList<String>,
) {
    // When expanded, the title is the plural string chosen by the count, and the count is also
    // passed as its argument. For example, 3 items use the form for 3 with 3 filled in.
    val title = if (offerExpanded) {
        pluralStringResource(R.plurals.offer_see_all, items.size, items.size)
    } else {
        // When collapsed, the title is the first offer, or an empty string if items is empty.
        items.firstOrNull() ?: ""
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BLIcons.DiscountOutlined(
            modifier = Modifier.size(14.dp),
            tint = BadgeStyle.PromoDiscount.textColor,
        )
        HorizontalSpacer(8.dp)
        // weight(1f) gives the title all the width left between the discount icon and the chevron.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTypography.bodySmall.copy(color = AppColors.text.primary),
        )

        if (offerExpanded) {
            BLIcons.CollapseOptions(
                modifier = Modifier.size(16.dp),
            )
        } else {
            BLIcons.ExpandOptions(
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

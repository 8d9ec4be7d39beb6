/*
 * Builds the registry screen's header: a search icon followed by a horizontally scrolling row of
 * category tabs, with one divider under the whole header. RegistryCategoryTabHeader reads the
 * category list and selected index from RegistryState, and sends search clicks through its
 * eventSink. The tab row measures its tabs and passes their positions to CategoryTabIndicator,
 * which draws a rounded accent bar under the selected tab.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.AppColors as BLColors
import unnamed.BLIcons
import unnamed.rippleClickable

@Composable
fun CategoryTabIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
) {
    val indicatorColor = BLColors.accent.main
    // Without a tab at the selected index the indicator stays unpositioned
    val offsetModifier = tabPositions.getOrNull(selectedTabIndex)?.let { currentTab ->
        Modifier.composed {
            // Pins the bar to the bottom-left, then shifts it by the tab's left edge and gives it
            // the tab's width; for a tab at 120dp that is 80dp wide, the bar covers 120dp to
            // 200dp.
            fillMaxWidth()
                .wrapContentSize(Alignment.BottomStart)
                .offset(x = currentTab.left)
                .width(currentTab.width)
        }
    } ?: Modifier
    // Padding comes after the offset and width, so it shrinks the bar inside the tab: in the
    // 120–200dp example the bar shows from 128dp to 192dp, and the circle clip rounds both ends.
    TabRowDefaults.SecondaryIndicator(
        modifier = offsetModifier
            .padding(horizontal = 8.dp)
            .clip(CircleShape),
        color = indicatorColor
    )
}

@Composable
fun RegistryCategoryTabHeader(
    screen: RegistryScreen.RegistryState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = BLColors.background.primary)
    ) {
        Row {
            Spacer(modifier = Modifier.width(4.dp))

            val iconTint = BLColors.icon.primary
            // Keyed on screen, so the same click lambda is reused across recompositions until the
            // state object changes.
            val onIconClick = remember(screen) { { screen.eventSink(RegistryScreen.RegistryEvent.ListEvent.SearchClicked) } }
            BLIcons.Search(
                modifier = Modifier
                    .rippleClickable(onClick = onIconClick)
                    .padding(12.dp)
                    .align(Alignment.CenterVertically),
                tint = iconTint
            )

            // weight(1f) gives the tab row all the width left after the spacer and icon; the empty
            // divider drops the row's own divider in favour of the full-width one below.
            ScrollableTabRow(
                selectedTabIndex = screen.selectedTabIndex,
                containerColor = BLColors.background.primary,
                contentColor = Color.Transparent,
                edgePadding = 8.dp,
                divider = {
                    // No divider
                },
                modifier = Modifier.heightIn(min = 48.dp)
                    .weight(1f),
                indicator = { tabPositions: List<TabPosition> ->
                    CategoryTabIndicator(
                        tabPositions = tabPositions,
                        selectedTabIndex = screen.selectedTabIndex
                    )
                }
            ) {
                // Tabs are emitted in category order, so each index matches its entry in
                // tabPositions and the selectedTabIndex used by the indicator.
                screen.categories.forEachIndexed { index, category ->
                    RegistryCategoryTab(
                        screen = screen,
                        state = category,
                        index = index
                    )
                }
            }
        }
        HorizontalDivider()
    }
}

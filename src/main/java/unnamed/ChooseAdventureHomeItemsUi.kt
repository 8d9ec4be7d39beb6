/*
 * Compose building blocks for the home feed. They draw an outlined empty-state card with an icon,
 * body text and one button, an external-registries section with a heading over a read-only list,
 * registry tiles that are either image cards or a "see all" box, and a share row for a registry.
 * Each block draws from the state or resource ids it is given and reports taps only through its
 * click callbacks or the state's eventSink, so no state is held here.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.feature.home.homeItemHeading
import st.babyli.babylist.model.home.HomeItem

@Composable
fun emptyState(
    @DrawableRes iconRes: Int,
    @StringRes bodyRes: Int,
    @StringRes buttonTextRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // CornerRadius takes pixels, so the 8.dp radius is converted first and used for both x and y
    // to give circular corners.
    val cornerRadius = dpToPx(8.dp)
    // The outline sits in the modifier chain before the clip, so the stroke and fill are drawn
    // before AppShapes.medium clips the content inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .roundedOutline(
                CornerRadius(cornerRadius, cornerRadius),
                AppColors.stroke.standard,
                AppColors.surface.primary
            )
            .clip(AppShapes.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap is 16.dp and the bottom gap is 24.dp, so the icon, text and button sit
        // slightly above the card's vertical centre.
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))

        val steps = stringResource(bodyRes)
        Text(
            text = steps,
            style = AppTextStyles.body.withColor(TextColors.standard.primary)
        )
        Spacer(modifier = Modifier.height(2.dp))

        BLButton(
            text = stringResource(buttonTextRes),
            size = ButtonSize.Default,
            colors = ButtonColors.Default,
            onClick = onClick
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun externalRegistriesHomeSection(
    externalRegistries: ExternalRegistriesState
) {
    Column(
        modifier = Modifier
            .background(AppColors.surface.secondary, RectangleShape)
            .padding(16.dp)
    ) {
        // The subtitle id is passed only when at least one external registry exists; an empty list
        // passes null. Tapping the heading sends the whole state object to that state's own
        // eventSink.
        homeItemHeading(
            titleRes = R.string.home_allCounts,
            subtitleRes = if (externalRegistries.externalRegistries.isNotEmpty()) R.string.home_allSubtitle else null,
            {},
            onClick = { externalRegistries.eventSink(externalRegistries) }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The list is shown with enabled = false, so this section is a read-only preview of the
        // registries.
        ExternalRegistriesEditableList(
            externalRegistries = externalRegistries,
            modifier = Modifier
                .background(AppColors.surface.primary, AppShapes.medium)
                .clip(AppShapes.medium),
            enabled = false
        )
    }
}


@Composable
fun regItemTile(regItem: HomeScreen.RegItemsState.RegItemsContent, modifier: Modifier, onClick: (HomeScreen.HomeScreenEvent.RegistryAction) -> Unit) {
    // Each content entry picks one of two tiles, and each tile reports a different RegistryAction:
    // the image card wraps its own regItem, while the "see all" box sends the SeeAll action.
    when (regItem) {
        is HomeScreen.RegItemsState.RegItemsContent.RegItemView -> {
            // The border is drawn before the click modifier in the chain. The crop scaling fills
            // the caller's bounds even when the image's aspect ratio differs.
            ShareImageCard(
                imageUrl = regItem.regItem.imageUrl,
                title = regItem.regItem.title,
                modifier = modifier
                    .border(1.dp, AppColors.stroke.subtle.secondary, AppShapes.medium)
                    .appClickable(onClick = {
                        onClick(HomeScreen.HomeScreenEvent.RegistryAction(regItem.regItem))
                    }),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                placeholder = ImagePlaceholder.Resource(R.drawable.create_edit_hosted_event_ui_placeholder)
            )
        }

        is HomeScreen.RegItemsState.RegItemsContent.SeeAll -> {
            // The box receives the same caller modifier as the image card, so any size the caller
            // sets applies to both kinds of tile.
            Box(
                modifier = modifier.appClickable(onClick = {
                    onClick(HomeScreen.HomeScreenEvent.RegistryAction.SeeAll)
                }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.common_seeAll),
                    style = AppTextStyles.body.emphasized().copy(color = TextColors.standard.primary)
                )
            }
        }
    }
}


@Composable
fun shareRegistrySection(
    registry: HomeItem.HomeFeedItem.ChooseYourAdventureItem.ShareRegistry,
    onClick: (HomeScreen.HomeScreenEvent) -> Unit
) {
    // The clip comes before the background, so the fill takes the shape with rounded top corners
    // and square bottom corners.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(AppColors.surface.secondary, RectangleShape)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.shape_soft_arch),
            contentDescription = null,
            modifier = Modifier.size(36.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives this column all the width left after the icon, the spacers and the
        // button, which keeps the button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.home_shareTitle),
                style = AppTextStyles.label.emphasized().copy(color = TextColors.standard.secondary)
            )

            // When the url is null, only the title line appears. A long url is cut to one line
            // ending in an ellipsis.
            registry.url?.let {
                Text(
                    text = it,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTextStyles.label.copy(color = TextColors.standard.tertiary)
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // The share button sends only the ShareRegistryClicked event and no url, through the
        // caller's onClick.
        BLButton(
            text = stringResource(R.string.action_share),
            size = ButtonSize.Default,
            colors = ButtonColors.Default,
            onClick = { onClick(HomeScreen.HomeScreenEvent.ShareRegistryClicked) }
        )
    }
}

/*
 * Builds the Compose UI for the legacy shower collection screen: a header with a pluralized title,
 * an outlined add-event button, and a lazy list of shower cards. Each card stacks an image header,
 * with an optional date and the shower name, above a footer that has hosts and events rows and a
 * chevron. User actions leave only through the state's eventSink. The add button sends AddEvent,
 * and a card tap sends ShowerClicked only when the item has a showerId. ShowerFooterRow draws both
 * footer rows and swaps in a string resource when a value is null.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.BLButtonSize
import unnamed.BLButtonVariant
import unnamed.BLColorTokens
import unnamed.BLFonts
import unnamed.BLIcons
import unnamed.BLTextButton
import unnamed.BLTextColors
import unnamed.AppTypography as BLTypography
import unnamed.ButtonIcons
import unnamed.HorizontalSpacer
import unnamed.VerticalSpacer
import unnamed.xch

/**
 * Header title for the list. The count only picks the plural form, since no format arguments are
 * passed. The bottom padding is half the top padding, which keeps the title closer to the content
 * below it.
 */
@Composable
internal fun LegacyManageShowersHeader(count: Int) {
    Text(
        text = pluralStringResource(R.plurals.manage_showers, count),
        modifier = Modifier
            .fillMaxWidth()
            .background(BLColorTokens.Container.primary)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        color = BLTextColors.brand.primary,
        style = BLFonts.withBrandFont(BLTypography.titleMedium),
    )
}

/**
 * Full-width outlined button whose only behaviour is to send AddEvent through the state's
 * eventSink. It reads nothing else from the state.
 */
@Composable
internal fun AddEventButton(state: ShowerCollectionScreen.State) {
    BLTextButton(
        text = stringResource(R.string.add_event),
        variant = BLButtonVariant.Outlined,
        size = BLButtonSize.Large,
        onClick = { state.eventSink(ShowerCollectionScreen.Event.AddEvent) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        widthMode = xch.a,
        leadingIcon = ButtonIcons.plus,
    )
}

/**
 * The caller's modifier is extended with fillMaxSize and the surface background, so any size or
 * padding the caller sets is applied before them. The list emits one ShowerCard per entry in
 * state.showers.
 */
@Composable
internal fun LegacyShowersList(
    state: ShowerCollectionScreen.State.LoadedState.LegacyState,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(BLColorTokens.Surface.primary),
    ) {
        items(state.showers) { item ->
            ShowerCard(
                onClick = {
                    val showerId = item.showerId
                    if (showerId != null) {
                        state.eventSink(ShowerCollectionScreen.Event.ShowerClicked(showerId))
                    }
                },
            ) {
                Column {
                    LegacyShowerCardHeader(
                        name = item.name,
                        date = item.date,
                    )
                    LegacyShowerCardFooter(item)
                }
            }
        }
    }
}

@Composable
internal fun LegacyShowerCardHeader(
    name: String,
    date: String?,
) {
    // The aspect ratio fixes the height from the width. For example, a card 330dp wide gets a
    // header about 218dp tall (330 / 1.5151515).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5151515f),
    ) {
        Box {
            // The background is decorative, so it has no content description. FillBounds stretches
            // it to the exact header box without keeping its own proportions.
            Image(
                painter = painterResource(R.drawable.shower_card_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // This column is declared after the image inside the Box, so it is drawn on top of the
            // image and centred over it.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When the date is null, both the date text and its 16dp spacer are skipped, and
                // the name is centred on its own.
                date?.let {
                    Text(
                        text = it,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = BLFonts.withBrandFont(BLTypography.labelLarge).copy(letterSpacing = 1.2.sp),
                    )
                    VerticalSpacer(16.dp)
                }
                // The name is cut off with an ellipsis after three lines. At a 46sp line height,
                // that caps the text block at about 138sp tall inside the fixed-ratio header.
                Text(
                    text = name,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyle(
                        fontSize = 40.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = BLFonts.brandFamily,
                        letterSpacing = 2.sp,
                        lineHeight = 46.sp,
                    ),
                )
            }
        }
    }
}

@Composable
internal fun LegacyShowerCardFooter(item: ShowerCollectionScreen.State.ShowerItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text column all the width left after the 32dp chevron, so long
            // text wraps or ellipsizes instead of pushing the chevron out.
            Column(modifier = Modifier.weight(1f)) {
                // Hosts stay on one line. A null hostNames shows the requires-confirmation text
                // instead.
                ShowerFooterRow(
                    titleRes = R.string.hosts,
                    subtitle = item.hostNames,
                    subtitleRes = R.string.requires_confirmation,
                    maxLines = 1,
                )
                VerticalSpacer(4.dp)
                // Event details may take two lines. A null eventDetails shows the count resource
                // text instead.
                ShowerFooterRow(
                    titleRes = R.string.events,
                    subtitle = item.eventDetails,
                    subtitleRes = R.string.count,
                    maxLines = 2,
                )
            }
            // The round chevron is only a visual cue and has no click handler of its own. Taps
            // reach the card's onClick.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(BLColorTokens.Accent.Subtle.primary, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                BLIcons.ChevronRight.Icon(
                    modifier = Modifier.size(20.dp),
                    tint = BLColorTokens.Content.primary,
                )
            }
        }
    }
}

/**
 * Draws a fixed title, a 16dp gap, then the subtitle. The title has no weight or line limit, so
 * the Row measures it first, and the subtitle gets only the width that is left.
 */
@Composable
internal fun ShowerFooterRow(
    @StringRes titleRes: Int,
    subtitle: String?,
    subtitleRes: Int,
    maxLines: Int,
) {
    Row {
        Text(
            text = stringResource(id = titleRes),
            style = BLTypography.bodyMedium.copy(color = BLTextColors.neutral.primary),
        )
        HorizontalSpacer(16.dp)
        // A missing value falls back to the placeholder text, shown in a muted color.
        Text(
            text = subtitle ?: stringResource(id = subtitleRes),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = BLTypography.bodyMedium.copy(
                color = if (subtitle != null) BLTextColors.neutral.secondary else BLTextColors.neutral.tertiary,
            ),
        )
    }
}

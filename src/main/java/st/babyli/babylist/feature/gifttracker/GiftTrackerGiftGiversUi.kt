/*
 * Draws the gift tracker's list of gift givers with Jetpack Compose. GiftTrackerGiftGiversUi
 * stacks the search and sort bar above a LazyColumn built by GiftGiversListContent, and watches
 * the scroll position to ask for more items. Each giver gets a GiftGiverHeader with its name, gift
 * count, thanked indicator and optional message card, followed by one GiftRow per gift or a
 * SurpriseGift placeholder. Every user action leaves as a GiftGiversEvent through state.eventSink.
 * The message card measures its own size in dp so GiftMessageBackground can place decorative
 * bubbles around it when expanded.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import kotlinx.coroutines.flow.filterNotNull
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.gifttracker.Gift
import st.babyli.babylist.model.registry.gifttracker.GiftGiver
import st.babyli.babylist.model.registry.gifttracker.ShipmentState
import unnamed.AppButton
import unnamed.ButtonSize as AppButtonSize
import unnamed.ButtonStyle as AppButtonStyle
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.AppShapes
import unnamed.BadgeSize
import unnamed.RemoteImage
import unnamed.ShipmentStateBadge
import unnamed.appClickable
import unnamed.withColor

/**
 * Tapping the whole header and tapping its more button both call onTextInput with the giver id.
 * The contains flag and the two click callbacks go only to the message card, which exists only
 * when the giver has a giftMessage.
 */
@Composable
fun GiftGiverHeader(
  giftGiver: GiftGiver,
  contains: Boolean,
  onClick: () -> Unit,
  onSecondaryClick: () -> Unit,
  onTextInput: (String) -> Unit
) {
  // Modifier order matters here. The first 8dp top padding sits outside the background and click
  // area, leaving a gap between givers. The later padding sits inside them, so the tappable
  // surface includes the inset content.
  Column(
    modifier = Modifier
        .padding(top = 8.dp)
        .fillMaxWidth()
        .background(AppColors.surface.primary, RectangleShape)
        .appClickable(onClick = { onTextInput(giftGiver.id) })
        .padding(
          start = 16.dp,
          end = 8.dp,
          bottom = 8.dp
        )
  ) {
    Spacer(modifier = Modifier.height(24.dp))
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Weight 1f gives the name and count all the width left over, which pushes the thanked
      // indicator and the more button to the end of the row.
      Column(
        modifier = Modifier.weight(1f)
      ) {
        Text(
          text = giftGiver.name,
          style = AppTypography.body.withColor(AppColors.text.primary)
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The gift count, hidden while surprises are unrevealed (as the giver's sheet hides it).
        Text(
          text = if (giftGiver.hasNotRevealedSurprises) "" else pluralStringResource(R.plurals.gift_tracker_bottom_sheet_gift_count, giftGiver.giftCount, giftGiver.giftCount),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = AppTypography.caption
        )
      }
      if (giftGiver.isThanked) {
        ThankedIndicator()
      }
      IconButton(
        onClick = { onTextInput(giftGiver.id) }
      ) {
        Icon(
          painter = painterResource(id = R.drawable.icon_more_vertical),
          contentDescription = null
        )
      }
    }

    // The message block and its 8dp and 6dp spacers are added only when a message exists, so
    // givers without one get a shorter header.
    if (giftGiver.giftMessage != null) {
      Spacer(modifier = Modifier.height(8.dp))
      GiftGiverMessage(
        message = giftGiver.giftMessage!!,
        isExpanded = contains,
        onClick = onClick,
        onSecondaryClick = onSecondaryClick
      )
      Spacer(modifier = Modifier.height(6.dp))
    }
  }
}

/**
 * Keeps the last measured card size as dp floats across recompositions. AnimatedContent animates
 * between the collapsed and expanded layouts whenever isExpanded changes.
 */
@Composable
fun GiftGiverMessage(
  message: String,
  isExpanded: Boolean,
  onClick: () -> Unit,
  onSecondaryClick: () -> Unit
) {
  val density = LocalDensity.current
  // Both sizes start at 0, so the first frame places the bubbles as if the card had no size. The
  // onSizeChanged write then triggers a recomposition that moves them.
  var messageHeight by remember { mutableFloatStateOf(0f) }
  var messageWidth by remember { mutableFloatStateOf(0f) }

  AnimatedContent(
    targetState = isExpanded,
    label = "gift giver message animation"
  ) { expanded ->
    // The measured size in dp positions the decorative background images.
    Box(
      modifier = Modifier
          .fillMaxWidth()
          .onSizeChanged { size ->
            with(density) {
              // toDp().value keeps the plain dp number. For example, a 300px-tall card at density
              // 2 stores 150f.
              messageHeight = size.height.toDp().value
              messageWidth = size.width.toDp().value
            }
          }
          .clickable(onClick = if (expanded) onSecondaryClick else onClick)
    ) {
      GiftMessageContent(expanded, messageHeight, messageWidth, message)
    }
  }
}

@Composable
fun GiftGiversListContent(
  state: GiftTrackerScreen.State.GiftGivers,
  listState: LazyListState
) {
  // Gets the same listState that GiftTrackerGiftGiversUi watches for paging. Items are keyed by
  // giver id, so each entry keeps its identity when the list is reordered or grows.
  LazyColumn(
    modifier = Modifier
        .fillMaxSize()
        .background(AppColors.background.primary, RectangleShape),
    state = listState
  ) {
    // One entry per giver: the header, then the giver's gifts, or the surprise box while a
    // surprise is unrevealed.
    items(state.items, key = { it.giftGiver.id }) { item ->
      val giver = item.giftGiver
      Column {
        // The message shows expanded only while this giver is in expandedItems.
        val contains = state.expandedItems.any { it.giftGiver.id == giver.id }
        // Maps the header callbacks to events: tapping a collapsed message expands it, tapping an
        // expanded one collapses it, and tapping the header opens the giver's details.
        GiftGiverHeader(
          giftGiver = giver,
          contains = contains,
          onClick = { state.eventSink(GiftGiversEvent.ExpandGiftMessage(giver.id)) },
          onSecondaryClick = { state.eventSink(GiftGiversEvent.CollapseGiftMessage(giver.id)) },
          onTextInput = { state.eventSink(GiftGiversEvent.OnClickGiftGiverDetails(giver.id)) }
        )
        if (giver.hasNotRevealedSurprises) {
          SurpriseGift(
            onClick = { state.eventSink(GiftGiversEvent.OnRevealSurprise(giver.id, giver.name)) }
          )
        } else {
          // Only the giver's last gift gets isLastInGroup. With three gifts, index 2 equals
          // lastIndex, so that row alone gets the larger bottom padding. The lambda ignores its
          // argument and sends the captured gift.token, which is the same value GiftRow passes in.
          giver.gifts.forEachIndexed { index, gift ->
            GiftRow(
              gift = gift,
              isLastInGroup = index == giver.gifts.lastIndex,
              onGiftClick = { state.eventSink(GiftGiversEvent.OnClickGiftDetails(gift.token)) }
            )
          }
        }
      }
    }
  }
}

/**
 * A Box wraps the row so the quantity circle can be drawn over it. Tapping the row and tapping its
 * more button both report gift.token.
 */
@Composable
fun GiftRow(
  gift: Gift,
  isLastInGroup: Boolean,
  onGiftClick: (String) -> Unit
) {
  Box {
    Row(
      modifier = Modifier
          .fillMaxWidth()
          .background(AppColors.surface.primary, RectangleShape)
          .appClickable(onClick = { onGiftClick(gift.token) })
          .padding(start = 16.dp, end = 8.dp, bottom = if (isLastInGroup) 24.dp else 16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      GiftImage(image = gift.imageUrl)

      Spacer(modifier = Modifier.width(16.dp))

      Column(
        modifier = Modifier.weight(1f)
      ) {
        if (gift.isSurprise) {
          SurpriseGiftLabel()
        }

        Text(
          text = gift.title,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = AppTypography.body.withColor(AppColors.text.secondary)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The shipment badge appears only when shipmentState is non-null. The 8dp spacer above it
        // is added either way.
        gift.shipmentState?.let { ShipmentStateBadge(state = it, size = BadgeSize.Small) }
      }

      Spacer(modifier = Modifier.width(8.dp))

      IconButton(
        onClick = { onGiftClick(gift.token) }
      ) {
        Icon(
          painter = painterResource(id = R.drawable.icon_more_vertical),
          contentDescription = null
        )
      }
    }

    // The circle is drawn only for quantities of 2 or more. The imageSize and startPadding values
    // match the 88dp GiftImage and the row's 16dp start padding.
    if (gift.quantity > 1) {
      GiftQuantityCircle(quantity = gift.quantity, imageSize = 88f, startPadding = 16f)
    }
  }
}

/**
 * The image is typed Any? and passed to RemoteImage unchanged. This file passes a gift's imageUrl,
 * or a drawable id from SurpriseGift. The clip, background and border all use the card shape, so
 * the crop and the outline line up.
 */
@Composable
fun GiftImage(image: Any?) {
  RemoteImage(
    image,
    stringResource(R.string.gift_image),
    Modifier
        .size(88.dp)
        .clip(AppShapes.card)
        .background(AppColors.background.primary, AppShapes.card)
        .border(
          width = 1.dp,
          color = AppColors.border.subtle,
          shape = AppShapes.card
        ),
    contentScale = ContentScale.Crop,
    placeholder = painterResource(R.drawable.gift_placeholder)
  )
}

/**
 * Only the button reacts to taps, since the row has no click modifier. It uses the same 88dp image
 * and 16dp insets as GiftRow, so the placeholder lines up with real gift rows.
 */
@Composable
fun SurpriseGift(onClick: () -> Unit) {
  Box {
    Row(
      modifier = Modifier
          .fillMaxWidth()
          .background(AppColors.surface.primary, RectangleShape)
          .padding(start = 16.dp, end = 8.dp, bottom = 24.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      GiftImage(image = R.drawable.surprise_gift)
      Spacer(modifier = Modifier.width(16.dp))
      AppButton(
        stringResource(R.string.surprise_gift),
        onClick,
        style = AppButtonStyle.Secondary,
        size = AppButtonSize.Small
      )
    }
  }
}

/**
 * The BoxScope receiver is needed for align. Progress is passed as a lambda, so the animatable's
 * value is read at draw time.
 */
@Composable
fun BoxScope.SurpriseRevealedAnimation(lottieAnimatable: LottieAnimatable) {
  LottieAnimation(
    composition = lottieAnimatable.composition,
    progress = { lottieAnimatable.progress },
    modifier = Modifier
        .fillMaxSize()
        .align(Alignment.Center)
  )
}

/**
 * Emits a Row and a trailing Spacer as siblings, so the calling Column in GiftRow stacks them with
 * a 4dp gap before the title.
 */
@Composable
fun SurpriseGiftLabel() {
  Row(
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      painter = painterResource(id = R.drawable.icon_gift),
      contentDescription = null,
      modifier = Modifier.size(16.dp),
      tint = AppColors.accent.main
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
      text = stringResource(R.string.surprise_label),
      style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold).copy(color = AppColors.accent.main)
    )
  }
  Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Each bubble is offset in dp from the top-left of the calling Box, using the measured card size.
 * For example, at height 120 and width 300 the bubbles land near (8, 90), (275, 52.2), (260, 16)
 * and (176.5, 90). A fifth, rotated and tinted copy sits at a fixed spot.
 */
@Composable
fun GiftMessageBackground(height: Float, width: Float) {
  val bottomOffset = height - 30f

  Image(
    painter = painterResource(id = R.drawable.bubble_left),
    contentDescription = null,
    modifier = Modifier.offset(x = 8.dp, y = bottomOffset.dp)
  )

  Image(
    painter = painterResource(id = R.drawable.bubble_right),
    contentDescription = null,
    modifier = Modifier.offset(
      x = (width - 25f).dp,
      y = (height / 2.3f).dp
    )
  )

  Image(
    painter = painterResource(id = R.drawable.bubble_top),
    contentDescription = null,
    modifier = Modifier.offset(
      x = (width - 40f).dp,
      y = 16.dp
    )
  )

  Image(
    painter = painterResource(id = R.drawable.bubble_bottom),
    contentDescription = null,
    modifier = Modifier.offset(
      x = (width / 1.7f).dp,
      y = bottomOffset.dp
    )
  )

  Image(
    painter = painterResource(id = R.drawable.bubble_right),
    contentDescription = null,
    modifier = Modifier
        .offset(x = 44.dp, y = 6.dp)
        .rotate(30f),
    colorFilter = ColorFilter.tint(Color(0xFFFFD43E))
  )
}

/**
 * Expanded and collapsed cards differ in padding (32dp vs 16dp vertical, 24dp vs 56dp end), text
 * style (secondary vs italic primary), line limit (none vs 2 lines with ellipsis) and the action
 * label resource.
 */
@Composable
fun BoxScope.GiftMessageContent(isExpanded: Boolean, height: Float, width: Float, message: String) {
  val verticalPadding = if (isExpanded) 32f else 16f
  val endPadding = if (isExpanded) 24f else 56f
  val actionText = if (isExpanded) R.string.gift_message_sent else R.string.gift_message_received
  val messageStyle = if (isExpanded) {
    AppTypography.body.withColor(AppColors.text.secondary)
  } else {
    AppTypography.body.withColor(AppColors.text.primary).copy(fontStyle = FontStyle.Italic)
  }

  // The bubbles are emitted before the Row, so in the Box they are drawn behind the message text.
  if (isExpanded) {
    GiftMessageBackground(height = height, width = width)
  }

  Row(
    modifier = Modifier.padding(
      start = 16.dp,
      top = verticalPadding.dp,
      end = endPadding.dp,
      bottom = verticalPadding.dp
    )
  ) {
    Icon(
      painter = painterResource(id = R.drawable.icon_chat_2_outline),
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = AppColors.accent.main
    )
    Spacer(modifier = Modifier.width(12.dp))
    if (isExpanded) {
      Text(text = message, style = messageStyle)
    } else {
      Text(
        text = message,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = messageStyle
      )
    }
  }

  // The action label is a separate child of the Box, pinned bottom-end with the same bottom
  // padding as the Row, so it overlaps the Row's bottom-end corner.
  Text(
    text = stringResource(actionText),
    modifier = Modifier
        .align(Alignment.BottomEnd)
        .padding(end = 16.dp, bottom = verticalPadding.dp),
    style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold).copy(color = AppColors.text.tertiary)
  )
}

/**
 * Creates the list state here so the LazyColumn and the paging effect below share it.
 */
@Composable
fun GiftTrackerGiftGiversUi(state: GiftTrackerScreen.State.GiftGivers) {
  val listState = rememberLazyListState()

  // Starts collecting the screen's one-off effects for as long as this screen stays composed.
  subscribeToEffects(state = state)

  // The search and sort bar sits above the list.
  Column(modifier = Modifier.fillMaxSize()) {
    GiftTrackerSearchSortUi(state.searchAndFilters)
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
      GiftGiversListContent(state = state, listState = listState)
    }
  }

  // Requests more items once the last visible item comes within ten items of the end.
  LaunchedEffect(listState) {
    // snapshotFlow emits only when the last visible index changes. filterNotNull drops the null
    // that appears while no item is visible, such as when the list is empty.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .filterNotNull()
        .collect { lastVisibleIndex ->
          val totalItemsCount = listState.layoutInfo.totalItemsCount
          // With 50 items, the event is sent once the last visible index reaches 40, and again for
          // each new index after that. Lists of two or fewer items never trigger it. The total is
          // read inside collect, so a change in the total alone does not re-run this check.
          if (totalItemsCount - 2 > 0 && lastVisibleIndex >= totalItemsCount - 10) {
            state.eventSink(GiftGiversEvent.ScrolledToEnd)
          }
        }
  }
}

/**
 * The list's one-off effects. The giver and gift sheets and the surprise reveal are opened by the
 * presenter's event handler (GiftGiversEventHandler) through its overlay host, so the list's effect
 * kind has no cases yet and nothing is drawn for them here.
 */
@Composable
fun subscribeToEffects(
  state: GiftTrackerScreen.State.GiftGivers,
) {
  // Keyed on Unit, so the collection starts once and is not restarted by recomposition. Each
  // emitted effect is taken and nothing is done with it.
  LaunchedEffect(Unit) {
    state.effects.collect { }
  }
}

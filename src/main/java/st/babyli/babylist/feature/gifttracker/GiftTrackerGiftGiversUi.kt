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
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.filterNotNull
import st.babyli.babylist.R
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheet
import unnamed.AppButton
import unnamed.AppButtonSize
import unnamed.AppButtonStyle
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BadgeSize
import unnamed.BottomSheetHost
import unnamed.CardShape
import unnamed.ContentColors
import unnamed.ImagePlaceholder
import unnamed.LocalBottomSheetHost
import unnamed.NetworkImage
import unnamed.SemanticColors
import unnamed.ShipmentBadge
import unnamed.StatusColors
import unnamed.StyledText
import unnamed.appClickable
import unnamed.bold
import unnamed.semiBold
import unnamed.withColor

@Composable
fun GiftGiverHeader(
  giftGiver: GiftTrackerScreen.State.GiftGivers.Item.GiftGiver,
  contains: Boolean,
  onClick: () -> Unit,
  onSecondaryClick: () -> Unit,
  onTextInput: (String) -> Unit
) {
  Column(
    modifier = Modifier
        .padding(top = 8.dp)
        .fillMaxWidth()
        .background(AppColors.Background.surface, RectangleShape)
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
      Column(
        modifier = Modifier.weight(1f)
      ) {
        Text(
          text = giftGiver.name,
          style = AppTypography.body.withColor(ContentColors.Neutral.primary)
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
          text = giftGiver.subtitle,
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

    if (giftGiver.message != null) {
      Spacer(modifier = Modifier.height(8.dp))
      GiftGiverMessage(
        message = giftGiver.message!!,
        isExpanded = contains,
        onClick = onClick,
        onSecondaryClick = onSecondaryClick
      )
      Spacer(modifier = Modifier.height(6.dp))
    }
  }
}

@Composable
fun GiftGiverMessage(
  message: String,
  isExpanded: Boolean,
  onClick: () -> Unit,
  onSecondaryClick: () -> Unit
) {
  val density = LocalDensity.current
  // Sizes are in dp and stay 0 until the first measure, so the first expanded frame places the
  // bubbles from a zero size.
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
              // The value of the Dp is stored so the offsets below can do plain float arithmetic.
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
  LazyColumn(
    modifier = Modifier
        .fillMaxSize()
        .background(AppColors.Background.primary, RectangleShape),
    state = listState
  ) {
    // Keys span all three item kinds, so ids must be unique across gifts, givers and surprises.
    // LazyColumn rejects duplicate keys.
    items(state.items, key = { it.id }) { item ->
      when (item) {
        is GiftTrackerScreen.State.GiftGivers.Item.GiftGiver -> {
          // The message shows expanded only while this giver's id is in expandedMessages.
          val contains = state.expandedMessages.contains(item.id)
          GiftGiverHeader(
            giftGiver = item,
            contains = contains,
            onClick = { state.onEvent(GiftTrackerGiftGiversEvent.GiftGiverRowClick(item.id)) },
            onSecondaryClick = { state.onEvent(GiftTrackerGiftGiversEvent.GiftGiverSecondaryClick(item.id)) },
            onTextInput = { state.onEvent(GiftTrackerGiftGiversEvent.GiftGiverTextInput(item.id)) }
          )
        }
        is GiftTrackerScreen.State.GiftGivers.Item.Gift -> {
          GiftRow(
            gift = item,
            onGiftClick = { state.onEvent(GiftTrackerGiftGiversEvent.GiftMessageEdit(item.id)) }
          )
        }
        is GiftTrackerScreen.State.GiftGivers.Item.SurpriseGift -> {
          SurpriseGift(
            onClick = { state.onEvent(GiftTrackerGiftGiversEvent.SurpriseGiftClick(item.id, item.giftGiverId)) }
          )
        }
      }
    }
  }
}

@Composable
fun GiftRow(
  gift: GiftTrackerScreen.State.GiftGivers.Item.Gift,
  onGiftClick: (String) -> Unit
) {
  Box {
    Row(
      modifier = Modifier
          .fillMaxWidth()
          .background(AppColors.Background.surface, RectangleShape)
          .appClickable(onClick = { onGiftClick(gift.id) })
          .padding(start = 16.dp, end = 8.dp, bottom = if (gift.isLastInGroup) 24.dp else 16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      GiftImage(image = gift.image)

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
          style = AppTypography.body.withColor(ContentColors.Neutral.secondary)
        )

        Spacer(modifier = Modifier.height(8.dp))

        ShipmentBadge(
          state = gift.shipmentStatus,
          text = gift.shipmentText,
          size = BadgeSize.Small
        )
      }

      Spacer(modifier = Modifier.width(8.dp))

      IconButton(
        onClick = { onGiftClick(gift.id) }
      ) {
        Icon(
          painter = painterResource(id = R.drawable.icon_more_vertical),
          contentDescription = null
        )
      }
    }

    // A single item shows no count badge.
    if (gift.quantity > 1) {
      // 88 matches the GiftImage size and 16 matches the row's start padding. Change them together
      // or the badge drifts off the corner.
      GiftQuantityCircle(quantity = gift.quantity, imageSize = 88f, startPadding = 16f)
    }
  }
}

@Composable
fun GiftImage(image: Any) {
  NetworkImage(
    image,
    stringResource(R.string.gift_image),
    Modifier
        .size(88.dp)
        .clip(CardShape)
        .background(AppColors.Background.primary, CardShape)
        .border(
          width = 1.dp,
          color = AppColors.Border.neutral.subtle,
          shape = CardShape
        ),
    contentScale = ContentScale.Crop,
    placeholder = ImagePlaceholder.Drawable(R.drawable.gift_placeholder)
  )
}

@Composable
fun SurpriseGift(onClick: () -> Unit) {
  Box {
    Row(
      modifier = Modifier
          .fillMaxWidth()
          .background(AppColors.Background.surface, RectangleShape)
          .padding(start = 16.dp, end = 8.dp, bottom = 24.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      GiftImage(image = R.drawable.surprise_gift)
      Spacer(modifier = Modifier.width(16.dp))
      AppButton(
        stringResource(R.string.surprise_gift),
        AppButtonStyle.Secondary,
        AppButtonSize.Small,
        onClick
      )
    }
  }
}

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

@Composable
fun SurpriseGiftLabel() {
  Row(
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      painter = painterResource(id = R.drawable.icon_gift),
      contentDescription = null,
      modifier = Modifier.size(16.dp),
      tint = SemanticColors.Icon.surprise
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
      text = stringResource(R.string.surprise_label),
      style = AppTypography.body.semiBold().copy(color = SemanticColors.Text.surprise)
    )
  }
  // Emitted into the caller's Column, so the gap falls under the label and above the title.
  Spacer(modifier = Modifier.height(4.dp))
}

@Composable
fun GiftMessageBackground(height: Float, width: Float) {
  // Thirty dp above the measured bottom. A 120dp message puts the left and bottom bubbles at y =
  // 90.
  val bottomOffset = height - 30f

  Image(
    painter = painterResource(id = R.drawable.bubble_left),
    contentDescription = null,
    modifier = Modifier.offset(x = 8.dp, y = bottomOffset.dp)
  )

  // Scales with height: at 115dp tall the bubble sits at y = 50.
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

  // Scales with width: at 340dp wide the bubble sits at x = 200.
  Image(
    painter = painterResource(id = R.drawable.bubble_bottom),
    contentDescription = null,
    modifier = Modifier.offset(
      x = (width / 1.7f).dp,
      y = bottomOffset.dp
    )
  )

  // A second right bubble, rotated and tinted, placed near the top-left.
  Image(
    painter = painterResource(id = R.drawable.bubble_right),
    contentDescription = null,
    modifier = Modifier
        .offset(x = 44.dp, y = 6.dp)
        .rotate(30f),
    colorFilter = ColorFilter.tint(Color(0xFFFFD43E))
  )
}

@Composable
fun BoxScope.GiftMessageContent(isExpanded: Boolean, height: Float, width: Float, message: String) {
  val verticalPadding = if (isExpanded) 32f else 16f
  val endPadding = if (isExpanded) 24f else 56f
  val actionText = if (isExpanded) R.string.gift_message_sent else R.string.gift_message_received
  val messageStyle = if (isExpanded) {
    AppTypography.body.withColor(ContentColors.Neutral.secondary)
  } else {
    AppTypography.body.withColor(ContentColors.Neutral.primary).copy(fontStyle = FontStyle.Italic)
  }

  // Emitted before the Row, so the bubbles draw behind the message text.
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
      tint = AppColors.Brand.primary
    )
    Spacer(modifier = Modifier.width(12.dp))
    // When expanded, the full message is shown; when collapsed, it is cut to two lines with an
    // ellipsis.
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

  // Aligned to the box's bottom end on top of the Row. It uses the same bottom padding as the Row,
  // so it tracks the expanded or collapsed spacing.
  StyledText(
    text = stringResource(actionText),
    modifier = Modifier
        .align(Alignment.BottomEnd)
        .padding(end = 16.dp, bottom = verticalPadding.dp),
    style = AppTypography.body.semiBold().copy(color = ContentColors.Neutral.tertiary)
  )
}

@Composable
fun GiftTrackerGiftGiversUi(state: GiftTrackerScreen.State.GiftGivers) {
  val bottomSheetHost = LocalBottomSheetHost.current
  val listState = rememberLazyListState()
  val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.surprise_reveal))
  val lottieAnimatable = rememberLottieAnimatable()
  // The lambda reads composition.value when it is invoked, not when it is remembered. It therefore
  // uses whatever composition has loaded by the time the effect arrives.
  val playSurpriseAnimation = remember(lottieAnimatable, composition) {
    suspend {
      // Plays once; animate suspends until the pass ends.
      lottieAnimatable.animate(composition.value, iterations = 1)
    }
  }

  subscribeToEffects(state = state, bottomSheetHost = bottomSheetHost, playSurpriseAnimation = playSurpriseAnimation)

  BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
    GiftGiversListContent(state = state, listState = listState)
    // Drawn after the list, so the animation overlays it at full size.
    SurpriseRevealedAnimation(lottieAnimatable)
  }

  // Requests more items once the last visible item comes within ten items of the end.
  LaunchedEffect(listState) {
    // The flow emits only when the index changes. Null means nothing is laid out, and
    // filterNotNull drops it.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .filterNotNull()
        .collect { lastVisibleIndex ->
          val totalItemsCount = listState.layoutInfo.totalItemsCount
          // Fires only when the list has more than two items and the last visible index is within
          // ten of the end. With 50 items, index 40 qualifies and 39 does not. Every new
          // last-visible index inside that window sends another LoadMore.
          if (totalItemsCount - 2 > 0 && lastVisibleIndex >= totalItemsCount - 10) {
            state.onEvent(GiftTrackerGiftGiversEvent.LoadMore)
          }
        }
  }
}

@Composable
fun subscribeToEffects(
  state: GiftTrackerScreen.State.GiftGivers,
  bottomSheetHost: BottomSheetHost,
  playSurpriseAnimation: suspend () -> Unit
) {
  // Keyed on Unit, so this runs once while the composable stays in composition. It keeps
  // collecting the effects flow of the state it first saw.
  LaunchedEffect(Unit) {
    state.effects.collect { effect ->
      when (effect) {
        is GiftTrackerScreen.Effect.GiftGivers.ShowGiftGiverSheet -> {
          // Effects are handled one at a time, so the next effect waits until show returns a
          // result for this sheet.
          when (val result = bottomSheetHost.show(effect.sheet)) {
            is GiftGiverBottomSheet.Result.Dismissed -> Unit
            is GiftGiverBottomSheet.Result.GiftSelected ->
              state.onEvent(GiftTrackerGiftGiversEvent.GiftMessageEdit(result.giftId))
          }
        }
        is GiftTrackerScreen.Effect.GiftGivers.ShowGiftSheet -> {
          when (val result = bottomSheetHost.show(GiftSheet(effect.gift, effect.giftGiver))) {
            is GiftSheet.Result.Dismissed -> Unit
            is GiftSheet.Result.Updated ->
              state.onEvent(GiftTrackerGiftGiversEvent.GiftUpdated(result.gift))
          }
        }
        is GiftTrackerScreen.Effect.GiftGivers.PlaySurpriseAnimation -> {
          // Runs inside the collector, so later effects queue until the single animation pass
          // finishes.
          playSurpriseAnimation()
        }
      }
    }
  }
}

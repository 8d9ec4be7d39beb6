/*
 * Renders the gift details screen from a GiftContent state and sends user actions back through its
 * onEvent. GiftDetailsUi is the entry point: it wires back and close to events and draws content
 * only for GiftContent states. GiftDetails stacks a loading dialog, a shadowed card (surprise
 * banner, header, giver row) and a section chosen by gift subtype, all in one scrolling column. It
 * also starts collecting the state's effects into GiftDetailsEffectCollector, which shows overlays
 * and may send a confirmed deletion back as an event. GiftDetailsRow is a reusable label and value
 * row.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.slack.circuit.overlay.LocalOverlayHost
import st.babyli.babylist.feature.gifttracker.GiftQuantityCircle
import st.babyli.babylist.feature.gifttracker.ThankedIndicator
import unnamed.AppColors as BlColors
import unnamed.BlScaffold
import unnamed.ImageShapes as BlShapes
import unnamed.AppTypography as BlTypography
import unnamed.FontWeights
import unnamed.HorizontalSpacer
import unnamed.IconTints
import unnamed.ImageSource
import unnamed.R
import unnamed.RemoteImage
import unnamed.SurpriseColors
import unnamed.UnderlinedText
import unnamed.appClickable as blClickable
import unnamed.appClickable as clickableIf
import unnamed.emphasized
import unnamed.LoadingDialog
import unnamed.optionalClickable
import unnamed.renderBannerCompact
import unnamed.withWeight

/**
 * Only the bottom corners are rounded. The same shape is given to both shadow and background so
 * the shadow follows the card's outline.
 */
private val roundedShape = RoundedCornerShape(
  bottomEnd = 10.dp,
  bottomStart = 10.dp,
)

/**
 * The effect key is Unit, so collection starts once when this enters composition and is not
 * restarted on recomposition. The collector keeps the GiftContent captured at that first run.
 */
@Composable
fun GiftDetailsScreen.State.GiftContent.subscribeToEffects() {
  // The composition local is read here in composable scope and captured, because the coroutine
  // body below cannot read it.
  val overlayHost = LocalOverlayHost.current
  LaunchedEffect(Unit) {
    effects.collect(
      GiftDetailsEffectCollector(
        overlayHost = overlayHost,
        content = this@subscribeToEffects,
      )
    )
  }
}

@Composable
fun SurpriseBanner() {
  // The end padding of 10dp matches the end padding GiftHeaderRow adds, so the banner and header
  // share a right edge inside the card.
  renderBannerCompact(
    modifier =
      Modifier
        .padding(end = 10.dp),
    sequence = stringResource(R.string.gift_surprise_description),
    label = stringResource(R.string.gift_surprise),
    backgroundColor = SurpriseColors.background,
    labelStyle =
      BlTypography.body.emphasized()
        .copy(
          color = SurpriseColors.text,
        ),
    leadingIcon = {
      Icon(
        painter = painterResource(R.drawable.ic_gift),
        contentDescription = null,
      )
    },
  )
}

@Composable
fun GiftDetails(
  state: GiftDetailsScreen.State.GiftContent
) {
  // The dialog is drawn in addition to the content, not instead of it. The rest of the screen
  // still composes while loading.
  if (state.giftDetails.isScreenLoading) {
    LoadingDialog()
  }

  // This runs on every recomposition, but LaunchedEffect keeps a single collector alive.
  state.subscribeToEffects()

  // The whole screen scrolls as one column, including the subtype section below the card.
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(
          color = BlColors.background.secondary,
        )
        .verticalScroll(rememberScrollState()),
  ) {
    // The card's end padding is 6dp. The header and banner add 10dp of their own, giving 6 + 10 =
    // 16dp, which matches the 16dp start padding.
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .shadow(
            elevation = 2.dp,
            shape = roundedShape,
          )
          .background(
            color = BlColors.surface.primary,
            shape = roundedShape,
          )
          .padding(start = 16.dp, top = 16.dp, end = 6.dp, bottom = 32.dp),
      verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
      if (state.giftDetails.showSurprise) {
        SurpriseBanner()
      }

      GiftHeaderRow(state)

      GiftGiverRow(state)
    }

    // Each gift subtype gets its own details section below the card.
    when (state) {
      is GiftDetailsScreen.State.GiftContent.BabylistGift -> {
        BabylistGiftDetails(
          gift = state,
        )
      }
      is GiftDetailsScreen.State.GiftContent.ExternalGift -> {
        ExternalGiftDetails(
          gift = state,
        )
      }
    }
  }
}

@Composable
fun GiftHeaderRow(
  giftDetails: GiftDetailsScreen.State.GiftContent
) {
  // Box lets the quantity circle be drawn on top of the clickable row rather than laid out beside
  // it.
  Box {
    // clickableIf and blClickable are both aliases of appClickable. Here the click is enabled only
    // when isClickable is true.
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(end = 10.dp)
          .clickableIf(
            enabled = giftDetails.giftDetails.isClickable,
            onClick = { giftDetails.onEvent(GiftDetailsScreen.Event.OnGiftClick) },
          ),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      val giftInfo = giftDetails.giftDetails

      RemoteImage(
        url = giftInfo.image,
        contentDescription = stringResource(R.string.common_product_image),
        modifier =
          Modifier
            .size(96.dp)
            .clip(BlShapes.image)
            .background(BlColors.background.secondary, BlShapes.image)
            .border(1.dp, BlColors.border.subtle, BlShapes.image),
        contentScale = ContentScale.Crop,
        placeholder = ImageSource.ImageResourceId(R.drawable.ic_product_placeholder),
      )

      Text(
        text = giftInfo.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = BlTypography.body,
      )
    }

    // The circle appears only for quantities above one. For example, quantity 1 shows nothing and
    // quantity 3 shows a circle with 3.
    if (giftDetails.giftDetails.quantity > 1) {
      GiftQuantityCircle(giftDetails.giftDetails.quantity, 96f, 0f)
    }
  }
}

@Composable
fun GiftGiverRow(
  state: GiftDetailsScreen.State.GiftContent
) {
  // The whole row and the chevron button send the same OnGiftGiverClick event, so tapping either
  // one has the same effect.
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .blClickable(
          onClick = { state.onEvent(GiftDetailsScreen.Event.OnGiftGiverClick) },
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) lets the label and giver column take the free width, which pushes the thanked
    // indicator and chevron to the end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
      Text(
        text = stringResource(R.string.gift_by),
        style = BlTypography.label,
      )
      Text(
        text = state.giftDetails.giver,
        style = BlTypography.bodyLarge,
      )
    }

    if (state.giftDetails.isThanked) {
      ThankedIndicator()
    }

    IconButton(
      onClick = { state.onEvent(GiftDetailsScreen.Event.OnGiftGiverClick) },
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
      )
    }
  }
}

// enabled underlines the value
@Composable
fun GiftDetailsRow(
  labelRes: Int,
  value: String?,
  image: Int? = null,
  enabled: Boolean = false,
  content: (@Composable () -> Unit)? = null,
  onClick: (() -> Unit)? = null,
  onLongClick: (() -> Unit)? = null,
  onClickLabel: String? = null,
) {
  // The click modifier comes before padding, so the padded area is part of the touch target.
  // Click, long click and label are all passed straight through and may be null.
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .optionalClickable(
          onClick = onClick,
          onLongClick = onLongClick,
          onClickLabel = onClickLabel,
        )
        .padding(
          start = 16.dp,
          end = 16.dp,
          bottom = 20.dp,
        ),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      modifier = Modifier.weight(1f),
    ) {
      Text(
        text = stringResource(labelRes),
        style = BlTypography.label.withWeight(FontWeights.SemiBold),
      )

      Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier,
      ) {
        // The leading icon is drawn only when an image resource is given. It is clipped to a
        // circle and tinted.
        image?.let {
          Icon(
            painter = painterResource(it),
            contentDescription = null,
            modifier =
              Modifier
                .size(20.dp)
                .clip(CircleShape),
            tint = IconTints.secondary,
          )
        }

        // let returns Unit for a non-null value, so the elvis branch runs only when value is null
        // and shows the not-set text in regular weight. enabled has no effect in that case.
        value?.let {
          if (enabled) {
            UnderlinedText(
              text = value,
              style = BlTypography.body,
            )
          } else {
            Text(
              text = value,
              style = BlTypography.body,
            )
          }
        } ?: Text(
          text = stringResource(R.string.common_not_set),
          style = BlTypography.body.withWeight(FontWeights.Regular),
        )
      }
    }

    // Trailing content, when given, sits at the row's end after a 16dp gap.
    content?.let { trailing ->
      HorizontalSpacer(16.dp)

      trailing()
    }
  }
}

@Composable
fun GiftDetailsUi(
  modifier: Modifier = Modifier,
  state: GiftDetailsScreen.State,
) {
  // The system back gesture sends OnBackButtonClick. The toolbar's navigation icon sends the
  // separate OnCloseButtonClick.
  BackHandler {
    state.onEvent(GiftDetailsScreen.Event.OnBackButtonClick)
  }

  BlScaffold(
    title = stringResource(R.string.gift_details),
    modifier = modifier,
    onNavigationClick = {
      state.onEvent(GiftDetailsScreen.Event.OnCloseButtonClick)
    },
  ) {
    // For any state other than GiftContent, the scaffold's body is empty, and no effects are
    // collected because GiftDetails is never composed.
    if (state is GiftDetailsScreen.State.GiftContent) {
      GiftDetails(state)
    }
  }
}

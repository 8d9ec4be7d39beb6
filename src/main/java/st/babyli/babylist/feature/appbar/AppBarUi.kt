/*
 * Draws a top app bar from an AppBarState: a column that reserves the status bar height, then a
 * 56dp row that renders each entry of state.items in list order. Each item type maps to a
 * composable built on AppBarIconContainer, and its click sends that same item type to
 * state.eventSink. The Spacer type places a FlexibleSpacer instead of a button. AppBarUi also
 * starts collecting state.uiEffect, so switch-registry effects open an overlay through the current
 * overlay host. State comes in, clicks go out through eventSink, and effects come back through the
 * flow.
 */
package st.babyli.babylist.feature.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.feature.appbar.AppBarScreen.AppBarEffect
import st.babyli.babylist.feature.appbar.AppBarScreen.AppBarItemType
import st.babyli.babylist.feature.appbar.AppBarScreen.AppBarState
import unnamed.FlexibleSpacer
import unnamed.HorizontalSpacer
import com.slack.circuit.overlay.LocalOverlayHost as LocalContextHolder
import st.babyli.babylist.R
import unnamed.BLIcons
import unnamed.RemoteImage
import unnamed.AppColors as ThemeColors
import unnamed.iconButtonClickable

/**
 * Two-stop linear gradient used here for the avatar's circular ring.
 */
val GradientBrush: Brush =
  Brush.linearGradient(
    listOf(Color(0xFF00A3C7), Color(0xFF89447D)),
  )

// Shows the switch-registry sheet for each effect. The app bar's state takes nothing back from the
// sheet: what the sheet finished with is not forwarded.
@Composable
fun subscribeToEffects(effects: Flow<AppBarEffect>) {
  // The overlay host is read from the composition local here, in composable scope, because the
  // coroutine below cannot read composition locals.
  val contextHolder = LocalContextHolder.current
  // Keyed on the flow instance: recompositions with the same flow keep one running collector, and
  // a new flow instance cancels the old collector and starts a new one.
  LaunchedEffect(effects) {
    effects.collect { effect ->
      when (effect) {
        is AppBarEffect.SwitchRegistryClicked -> {
          // The next effect is not collected until show returns, so effects are handled one at a
          // time.
          contextHolder.show(effect.overlay)
        }
      }
    }
  }
}

@Composable
fun AppBarUi(
  state: AppBarState,
  backgroundColor: Color = ThemeColors.background.primary,
) {
  // This runs on every recomposition, but the keyed LaunchedEffect inside keeps a single
  // collection per uiEffect flow.
  st.babyli.babylist.feature.appbar.subscribeToEffects(state.uiEffect)
  val bgColor = backgroundColor

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.background(bgColor, RectangleShape),
  ) {
    // Matches the status bar inset height so the row sits below it.
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
      modifier =
        Modifier.fillMaxWidth(1.0f).padding(horizontal = 8.dp, vertical = 0.dp).height(56.dp),
    ) {
      // Items are drawn exactly as listed, so a repeated type draws twice. An empty list leaves an
      // empty 56dp bar under the status bar space.
      state.items.forEach { AppBarItem(it, state) }
    }
  }
}

@Composable
fun RowScope.AppBarItem(type: AppBarItemType, screenState: AppBarState) {
  // Every clickable branch passes its own type to eventSink, so the receiver tells clicks apart
  // only by the AppBarItemType value.
  when (type) {
    AppBarItemType.Menu -> {
      // remember keyed on screenState keeps one lambda instance while the state is equal, which
      // gives the icon a stable onClick. Any new state value builds a new lambda that captures it.
      MenuIcon(
        onClick = remember(screenState) { { screenState.eventSink(AppBarItemType.Menu) } }
      )
    }
    AppBarItemType.MessageCenter -> {
      MessageCenterIcon(
        isUnread = screenState.inboxHasEvents,
        onClick =
          remember(screenState) { { screenState.eventSink(AppBarItemType.MessageCenter) } },
      )
    }
    AppBarItemType.Spacer -> {
      FlexibleSpacer()
    }
    AppBarItemType.Cart -> {
      CartIcon(
        screenState.homeFeedCartItemCount,
        onClick = remember(screenState) { { screenState.eventSink(AppBarItemType.Cart) } },
      )
    }
    AppBarItemType.Search -> {
      SearchIcon(
        onClick = remember(screenState) { { screenState.eventSink(AppBarItemType.Search) } }
      )
    }
    AppBarItemType.BackChevron -> {
      // Uses the same label resource as the back icon, so both announce the same description.
      AppBarIconContainer(
        labelRes = R.string.label_res,
        onClick =
          remember(screenState) { { screenState.eventSink(AppBarItemType.BackChevron) } },
        content = { BLIcons.Back() },
      )
    }
    AppBarItemType.Share -> {
      AppBarIconContainer(
        labelRes = R.string.action_share,
        onClick = remember(screenState) { { screenState.eventSink(AppBarItemType.Share) } },
        content = { Icon(imageVector = Icons.Filled.Share, contentDescription = null) },
      )
    }
    AppBarItemType.Avatar -> {
      // The avatar stays listed; showAvatar decides whether it is drawn. The 8dp gap is added
      // only in front of the avatar.
      if (screenState.showAvatar) {
        // The gap sits inside the showAvatar check, so a hidden avatar leaves no stray 8dp space.
        HorizontalSpacer(8.dp)
        AvatarIcon(
          avatarUrl = screenState.profilePhotoUrl,
          onClick = remember(screenState) { { screenState.eventSink(AppBarItemType.Avatar) } },
        )
      }
    }
  }
}

@Composable
fun MenuIcon(onClick: () -> Unit) =
  AppBarIconContainer(
    labelRes = R.string.label_res_01ba,
    onClick = onClick,
    content = { Icon(imageVector = Icons.Filled.Menu, contentDescription = null) },
  )

/**
 * The badge is always present and shows the raw count, so a count of 0 is drawn as "0".
 */
@Composable
fun CartIcon(cartCount: Int, onClick: () -> Unit) =
  AppBarIconContainer(
    labelRes = R.string.label_res_01e6,
    onClick = onClick,
    content = {
      BadgedBox(badge = { Badge { Text(text = cartCount.toString()) } }) {
        Icon(imageVector = Icons.Filled.ShoppingCart, contentDescription = null)
      }
    },
  )

/**
 * Both the spoken label and the badge follow isUnread. When unread, the label resource changes and
 * an empty Badge shows as a dot. Otherwise the badge lambda draws nothing.
 */
@Composable
fun MessageCenterIcon(isUnread: Boolean, onClick: () -> Unit) =
  AppBarIconContainer(
    labelRes = if (isUnread) R.string.app_bar_ui_01bc else R.string.app_bar_ui,
    onClick = onClick,
    content = {
      BadgedBox(badge = { if (isUnread) Badge() }) {
        Icon(imageVector = Icons.Filled.Email, contentDescription = null)
      }
    },
  )

@Composable
fun SearchIcon(onClick: () -> Unit) =
  AppBarIconContainer(
    labelRes = R.string.label_res_01d1,
    onClick = onClick,
    content = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
  )

/**
 * Modifier order sets the geometry. The 1dp ring is drawn on the outer 32dp bound, then 4dp of
 * padding leaves a 24dp area, for example 32 − 2×4 = 24, which is clipped to a circle for the
 * photo. A null avatarUrl is passed to RemoteImage as it is.
 */
@Composable
fun AvatarIcon(avatarUrl: String?, onClick: () -> Unit) =
  AppBarIconContainer(
    labelRes = R.string.label_res_08f7,
    onClick = onClick,
    // The registry photo, 32dp inside a 1dp gradient ring, clipped to a circle; the placeholder
    // shows while it loads or when there is none.
    content = {
      RemoteImage(
        model = avatarUrl,
        contentDescription = null,
        modifier =
          Modifier.size(32.dp)
            .border(1.dp, GradientBrush, CircleShape)
            .padding(4.dp)
            .clip(CircleShape),
        placeholder = painterResource(R.drawable.app_bar_content_lambda),
      )
    },
  )

/**
 * Shared click target for every bar button. The resolved string becomes the content description on
 * the clickable box. That is why the icons passed as content use a null contentDescription: the
 * label is announced once, from the container.
 */
@Composable
fun AppBarIconContainer(
  labelRes: Int,
  onClick: () -> Unit,
  content: @Composable BoxScope.() -> Unit,
) {
  val label = stringResource(labelRes)

  // Each button is 40dp wide and as tall as the 56dp row. The 20dp ripple radius is half the
  // width, so the ripple circle spans the box horizontally.
  Box(
    contentAlignment = Alignment.Center,
    modifier =
      Modifier.height(56.dp)
        .width(40.dp)
        .iconButtonClickable(rippleRadius = 20.dp, contentDescription = label, onClick = onClick),
  ) {
    // Content is centred by the Box, so icons, badges and the avatar all align on the row's
    // vertical centre.
    content()
  }
}

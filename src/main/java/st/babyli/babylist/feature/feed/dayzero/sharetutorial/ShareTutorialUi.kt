/*
 * Draws a swipeable tutorial of ShareTutorialScreen.Tutorial pages with a row of dot indicators
 * beneath it. ShareTutorialUi owns the pager state and sizes it from the number of Tutorial
 * entries. It also collects the state's effects so that GoToPage can animate the pager.
 * PageContent maps each pager index to the entry whose page matches, then fills the shared Page
 * layout with that entry's heading, title and image. PageIndicator reads the same pager state, so
 * the dots follow both swipes and effect-driven scrolls.
 */
package st.babyli.babylist.feature.feed.dayzero.sharetutorial

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.ColorPalettes
import unnamed.HorizontalSpacer
import unnamed.VerticalSpacer
import unnamed.WeightSpacer

@Composable
fun ShareTutorialUi(modifier: Modifier, state: ShareTutorialScreen.State) {
  Scaffold(modifier.background(AppColors.background.primary)) { _ ->
    val pagerState = rememberPagerState { ShareTutorialScreen.Tutorial.entries.size }
    // Moves the pager whenever the screen asks for another page.
    LaunchedEffect(state) {
      state.effects.collect { effect ->
        when (effect) {
          is ShareTutorialScreen.Effect.GoToPage -> pagerState.animateScrollToPage(effect.page)
        }
      }
    }
    Column {
      // weight(1f) gives the pager all the height the indicator row does not use, which keeps the
      // dots at the bottom.
      HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
        PageContent(page)
      }
      PageIndicator(pagerState)
    }
  }
}

@Composable
private fun PageContent(p: Int) {
  // first throws if no entry's page equals p, so every index below the pager's count needs a
  // matching entry; for example, index 2 renders THREE only if THREE.page is 2.
  when (ShareTutorialScreen.Tutorial.entries.first { it.page == p }) {
    ShareTutorialScreen.Tutorial.ONE ->
      Page({ PageOneHeading() }, stringResource(R.string.share_string_one), R.drawable.tile1)
    ShareTutorialScreen.Tutorial.TWO ->
      Page({ PageTwoHeading() }, stringResource(R.string.how_to_share_to_friends), R.drawable.tile2)
    ShareTutorialScreen.Tutorial.THREE ->
      Page({}, stringResource(R.string.share_string_three), R.drawable.tile3)
  }
}

@Composable
private fun Page(heading: @Composable ColumnScope.() -> Unit, title: String, @DrawableRes image: Int) {
  Column(
    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    heading()
    VerticalSpacer(12.dp)
    Text(title, textAlign = TextAlign.Center, style = AppTypography.title)
    VerticalSpacer(16.dp)
    // The two weighted spacers split the leftover height 0.6 to 1; for example, 160 dp to spare
    // gives 60 dp above the image and 100 dp below, placing it a little above centre.
    WeightSpacer(0.6f)
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(
      painterResource(image),
      contentDescription = null,
      modifier = Modifier.height(370.dp),
      contentScale = ContentScale.Fit,
    )
    WeightSpacer(1f)
  }
}

@Composable
private fun PageOneHeading() {
  // This runs inside Page's Column through the heading lambda, so this text and the row below it
  // stack vertically.
  Text(stringResource(R.string.create_a_discreet_hashtag_in_the_share_message), style = AppTypography.body)
  Row {
    Text(stringResource(R.string.send_the_link_as_a_text_or_imessage_to_your_baby_shower_guests), style = AppTypography.body)
    HorizontalSpacer(8.dp)
    ShareIcon()
    HorizontalSpacer(8.dp)
    Text(stringResource(R.string.e_g_hashtag_secreteatsbabyshow), style = AppTypography.body)
  }
}

@Composable
private fun PageTwoHeading() {
  Row {
    Text(stringResource(R.string.send_the_link_as_a_text_or_imessage_to_your_baby_shower_guests), style = AppTypography.body)
    HorizontalSpacer(8.dp)
    Image(
      painterResource(R.drawable.ic_message_or_text_icon),
      contentDescription = stringResource(R.string.desc_message_or_text_icon),
      modifier = Modifier.clip(AppShapes.small).size(32.dp),
    )
    HorizontalSpacer(8.dp)
    Text(stringResource(R.string.e_g_hashtag_secreteatsbabyshow), style = AppTypography.body)
  }
}

@Composable
private fun ShareIcon(size: Dp = 32.dp, padding: Dp = 8.dp, modifier: Modifier = Modifier) {
  val painter = painterResource(R.drawable.ic_share_icon)
  val contentDescription = stringResource(R.string.desc_share_icon)
  val colors = ColorPalettes.primary
  Icon(
    painter,
    contentDescription,
    modifier.size(size).background(colors.container, CircleShape).padding(padding),
    tint = colors.content,
  )
}

@Composable
private fun ColumnScope.PageIndicator(pagerState: PagerState) {
  Row(
    modifier =
      Modifier.wrapContentHeight()
        .fillMaxWidth()
        .align(Alignment.CenterHorizontally)
        .padding(bottom = 16.dp),
    horizontalArrangement = Arrangement.Center,
  ) {
    repeat(pagerState.pageCount) { index ->
      val color =
        if (pagerState.currentPage == index) AppColors.indicator.selected else AppColors.indicator.unselected
      // Padding comes before clip and background, so each dot is an 8 dp circle with an 8 dp
      // margin, which puts neighbouring dots 16 dp apart.
      Box(Modifier.padding(8.dp).clip(CircleShape).background(color).size(8.dp))
    }
  }
}

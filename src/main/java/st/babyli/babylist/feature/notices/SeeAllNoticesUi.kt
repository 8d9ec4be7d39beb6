/*
 * Draws a scrollable list of notice cards inside a titled scaffold and turns user input into
 * events on the state's eventSink. The system back gesture and the scaffold's navigation button
 * both send BackClicked. Each entry in state.notices becomes one card, which reports clicks as
 * NoticeClicked and views as NoticeViewed.
 */
package st.babyli.babylist.feature.notices

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.BlScaffold as Scaffold
import unnamed.ForYouNotice
import unnamed.VerticalSpacer
import androidx.compose.foundation.clickable
import unnamed.onFirstVisible as onViewed

/**
 * One shape is shared by the shadow, clip and background so all three outline the same card.
 */
private val CardShape = AppShapes.card

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun SeeAllNoticesUi(
  modifier: Modifier,
  state: SeeAllNoticesScreen.State,
) {
  BackHandler(onBack = { state.eventSink(SeeAllNoticesScreen.NoticeAction.BackClicked) })
  Scaffold(
    title = stringResource(R.string.notices),
    modifier = modifier,
    onNavigationClick = { state.eventSink(SeeAllNoticesScreen.NoticeAction.BackClicked) },
  ) {
        // Applies the padding values the scaffold passes to its content lambda, so the list is not
        // laid under the scaffold's bars.
        LazyColumn(Modifier.fillMaxSize().padding(it)) {
          // Modifier order matters: the shadow comes before the clip so it stays outside the card,
          // clickable follows the clip so its ripple keeps the card shape, and the 16dp padding
          // follows clickable so the padded area is clickable too.
          itemsIndexed(
            items = state.notices,
            itemContent = @Suppress("ktlint:standard:argument-list-wrapping") { _, notice ->
              ForYouNotice(
                notice = notice,
                modifier = Modifier
                  .fillMaxWidth()
                  .shadow(elevation = 2.dp, shape = CardShape)
                  .clip(CardShape)
                  .background(color = AppColors.surface.primary, shape = CardShape)
                  .clickable(onClick = {
                    state.eventSink(
                      SeeAllNoticesScreen.NoticeAction.NoticeClicked(notice),
                    )
                  })
                  .padding(16.dp)
                  .onViewed {
                    // Carries the same notice object that this card displays.
                    state.eventSink(
                      SeeAllNoticesScreen.NoticeAction.NoticeViewed(notice),
                    )
                  },
                showCta = true,
                showArrow = false,
              )

              // The 12dp spacer follows every card, including the last one.
              VerticalSpacer(12.dp)
            },
          )
        }
  }
}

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
import unnamed.CardShape
import unnamed.ForYouNotice
import unnamed.Scaffold
import unnamed.ScaffoldContentColor
import unnamed.SpacerLayout
import unnamed.StackNoticePopupHost
import androidx.compose.foundation.clickable
import unnamed.onViewed

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun SeeAllNoticesUi(
  modifier: Modifier,
  state: SeeAllNoticesScreen.State,
) {
  // Back closes an open notice viewer first; only when no viewer is open does it send the same
  // event as the up button.
  BackHandler(onBack = @Suppress("ktlint:standard:argument-list-wrapping") {
    if (state.noticeViewer != null) {
      state.eventSink(SeeAllNoticesScreen.Event.CloseViewer)
    } else {
      state.eventSink(SeeAllNoticesScreen.Event.UpClicked)
    }
  })
  Scaffold(
    title = stringResource(R.string.notices),
    containerColor = AppColors.background,
    contentColor = ScaffoldContentColor,
    onUpClicked = { state.eventSink(SeeAllNoticesScreen.Event.UpClicked) },
    actions = SeeAllNoticesComposables.contentComposable,
  ) {
    // With interceptClose off, the close button sends CloseViewer, the same event back sends while
    // a viewer is open.
    StackNoticePopupHost(
      interceptClose = false,
      onCloseClicked = { state.eventSink(SeeAllNoticesScreen.Event.CloseViewer) },
      modifier = modifier
        .fillMaxSize()
        .padding(it),
      content = {
        LazyColumn {
          // Modifier order matters per card: the shadow is drawn outside the clip, the click area
          // covers the whole card, and the 16dp padding sits inside both the background and the
          // click target.
          itemsIndexed(
            items = state.notices,
            itemContent = @Suppress("ktlint:standard:argument-list-wrapping") { _, notice ->
              ForYouNotice(
                notice = notice,
                modifier = Modifier
                  .fillMaxWidth()
                  .shadow(elevation = 2.dp, shape = CardShape)
                  .clip(CardShape)
                  .background(color = AppColors.cardBackground, shape = CardShape)
                  .clickable(onClick = {
                    state.eventSink(
                      SeeAllNoticesScreen.Event.NoticeClicked(notice),
                    )
                  })
                  .padding(16.dp)
                  .onViewed {
                    state.eventSink(
                      SeeAllNoticesScreen.Event.NoticeViewed(notice),
                    )
                  },
                bubblePusTail = true,
                enableTimestamp = false,
              )

              // The spacer follows every card, including the last, giving 12dp between and after
              // items.
              SpacerLayout(height = 12.dp)
            },
          )
        }
      },
    )
  }
}

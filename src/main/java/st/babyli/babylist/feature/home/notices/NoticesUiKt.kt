/*
 * Draws the notices section: a heading with an optional see-all action, then one clickable card
 * per notice, each followed by an 8 dp spacer. Cards report clicks and visibility only through the
 * state's event sink, leaving navigation and impression dedupe to the presenter.
 */
package st.babyli.babylist.feature.home.notices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.home.homeItemHeading
import androidx.compose.ui.graphics.RectangleShape
import unnamed.AppColors
import unnamed.AppShapes as ColorPalette
import unnamed.ForYouNotice
import unnamed.VerticalSpacer
import unnamed.rippleClickable as clickableWithFeedback
import unnamed.onFirstVisible as onVisible

@Composable
fun noticesUi(modifier: Modifier, state: NoticesScreen.State) {
    // With no notices the whole section, heading and background included, is left out.
    if (state.notices.isEmpty()) return
    Column(
        modifier = modifier
            .background(AppColors.background.primary, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // takeIf turns the see-all label into null when showSeeAll is false.
        homeItemHeading(R.string.title_notices, R.string.feed_see_all.takeIf { state.showSeeAll }) {
            state.eventSink(NoticesScreen.Event.SeeAllClicked)
        }
        VerticalSpacer(8.dp)
        // Clip comes before background and the click handler before padding, so the ripple stays
        // inside the card shape and the padded area is clickable too.
        state.notices.forEach { notice ->
            ForYouNotice(
                notice.notice,
                Modifier
                    .fillMaxWidth()
                    .clip(ColorPalette.card)
                    .background(AppColors.surface.primary, ColorPalette.card)
                    .clickableWithFeedback(onClick = {
                        state.eventSink(NoticesScreen.Event.NoticeClicked(notice.notice))
                    })
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
                    .onVisible {
                        // Sent for every card; the presenter drops repeat impressions of a notice
                        // type it has already logged.
                        state.eventSink(NoticesScreen.Event.NoticeViewed(notice.notice))
                    },
                showCta = false,
                showArrow = true
            )
            VerticalSpacer(8.dp)
        }
    }
}

/*
 * Renders HealthBannerScreen.State as a full-width row holding an optional breast pump icon
 * followed by a column. The column holds an optional title, the prestyled body and a small
 * secondary text button. Nothing is emitted when showBanner is false. Tapping the button sends
 * CtaClicked to the state's eventSink, and that is the only path from this UI back to the
 * presenter.
 */
package st.babyli.babylist.feature.healthbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.BLTextButton
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.HealthIcons
import androidx.compose.material3.Text
import unnamed.AppColors as ThemeColors
import unnamed.TypographyTokens
import unnamed.emphasized

@Composable
fun HealthBannerUi(
  modifier: Modifier = Modifier,
  state: HealthBannerScreen.State,
) {
  // Returning before the Row emits nothing, so a hidden banner takes no space and no background.
  if (!state.showBanner) return
  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(ThemeColors.background.secondary)
      .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The presenter sets showIcon false on the PDP. The spacer sits inside this branch, so no gap
    // is left without the icon.
    if (state.showIcon) {
      Image(
        painter = HealthIcons.BreastPump.painter(),
        contentDescription = null,
        modifier = Modifier.size(64.dp),
      )
      Spacer(modifier = Modifier.width(16.dp))
    }
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The presenter sets titleRes to null off the PDP, so the column then starts at the body.
      state.titleRes?.let {
        Text(
          text = stringResource(it),
          modifier = Modifier.padding(bottom = 8.dp),
          color = ThemeColors.text.primary,
          style = TypographyTokens.body.emphasized(),
        )
      }

      // No style is passed because body is an AnnotatedString whose spans already carry the
      // typography.
      Text(text = state.body)

      Spacer(modifier = Modifier.height(10.dp))

      // The resource id is resolved here, so the text follows the current configuration.
      BLTextButton(
        text = stringResource(state.ctaTextRes),
        size = ButtonSize.Small,
        onClick = { state.eventSink(HealthBannerScreen.HealthBannerEvent.CtaClicked) },
        style = ButtonStyle.Secondary,
      )
    }
  }
}

/*
 * Two small stateless pieces used in gift rows. One is a numbered accent circle, placed by offsets
 * over the top-right corner of a product image. The other is a thanked icon with its label. The
 * caller decides where each one sits.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.bold
import unnamed.withColor

// The gift list's quantity badge and thanked mark, shared with the gift details header (from GiftTrackerGiftGiversUi.kt).

@Composable
fun GiftQuantityCircle(quantity: Int, imageSize: Float, startPadding: Float) {
  // The 20dp circle's centre lands at x = imageSize + startPadding, y = 0. With imageSize 64 and
  // startPadding 16, x is 70dp, so the circle spans 70 to 90 and is centred on 80.
  Box(
    modifier = Modifier
        .offset(
          x = (imageSize - 10f + startPadding).dp,
          y = (-10f).dp
        )
        .size(20.dp)
        .background(AppColors.accent.main, CircleShape)
  ) {
    // The number is centred in the circle and lifted 1dp. It is drawn as given, so a long number
    // may overflow the 20dp circle.
    Text(
      text = quantity.toString(),
      modifier = Modifier
          .align(Alignment.Center)
          .offset(y = (-1f).dp),
      style = AppTypography.label.withColor(AppColors.text.inverse).bold()
    )
  }
}

@Composable
fun ThankedIndicator() {
  // A 4dp gap sits between the icon and the text, and they are packed at the start.
  Row(
    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // contentDescription is null because the Thanked text beside the icon already says what it
    // means.
    Icon(
      painter = painterResource(id = R.drawable.icon_thanked),
      contentDescription = null,
      modifier = Modifier.size(16.dp),
      tint = AppColors.success
    )
    Text(
      text = stringResource(R.string.thanked),
      style = AppTypography.body.withColor(AppColors.text.primary)
    )
  }
}

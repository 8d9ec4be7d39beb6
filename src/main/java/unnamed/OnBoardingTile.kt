package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** What an onboarding tile shows: its heading, its call to action, its picture and an unseen-dot. */
data class OnboardingPayload(
    val title: String,
    val subtitle: String,
    val showIndicator: Boolean,
    @DrawableRes val imageSource: Int,
)

/** A home prompt: the picture, then the heading over the call to action, which runs [onPrimaryClick]. */
@Composable
fun OnBoardingTile(payload: OnboardingPayload, onPrimaryClick: () -> Unit) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(payload.imageSource), contentDescription = null, modifier = Modifier.size(56.dp))
        HorizontalSpacer(12.dp)
        Column(Modifier.weight(1f)) {
            Text(payload.title, style = AppTypography.bodyBold, color = TextColors.primary)
            BLTextButton(text = payload.subtitle, onClick = onPrimaryClick)
        }
        if (payload.showIndicator) {
            Box(Modifier.size(8.dp).background(AppColors.indicator.selected, AppShapes.circle))
        }
    }
}

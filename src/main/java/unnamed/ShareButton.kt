/*
 * Draws one share choice as a circular icon above its label, giving haptic feedback before running
 * the caller's click handler.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ShareButton(shareOption: ShareButtonOption, onClick: () -> Unit) {
    // The same label text serves as the icon's content description and as the visible caption.
    val label = stringResource(shareOption.labelRes)
    val hapticFeedback = LocalHapticFeedback.current

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The 12dp horizontal padding sits outside the 56dp circle, so the item is 80dp wide;
        // clipping after sizing keeps the ripple inside the circle, and the inner 12dp padding
        // leaves 32dp for the icon.
        Icon(
            painterResource(shareOption.iconRes),
            label,
            Modifier
                .padding(horizontal = 12.dp)
                .background(AppColors.background.secondary, CircleShape)
                .size(56.dp)
                .clip(CircleShape)
                .rippleClickable {
                    // A tap is felt, then handed on.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                }
                .padding(12.dp),
            AppColors.icon.primary
        )
        // The caption sits 8dp below the icon, in the label style recolored to the secondary text
        // color.
        Text(label, Modifier.padding(top = 8.dp), style = AppTypography.label.copy(color = AppColors.text.secondary))
    }
}

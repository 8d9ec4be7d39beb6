package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The badge colour sets: background, label colour and, where it differs from the label, icon tint. */
enum class BadgeStyle(val backgroundColor: Color, val textColor: Color, val iconTint: Color? = null) {
    GeneralGrey(Color(0xFFF0F0F0), AppColors.text.primary),
    GeneralSand(Color(0xFFF4EDE4), AppColors.text.primary),
    PromoDiscount(Color(0xFFFBE9E7), AppColors.text.error),
    StatusGreen(Color(0xFFE3F2E8), Color(0xFF3C9A5F)),
    StatusBlue(Color(0xFFE3ECF7), Color(0xFF2F6DB5)),
    StatusSand(Color(0xFFF4EDE4), AppColors.text.primary),
    StatusEggplant(Color(0xFFECEBF8), Color(0xFF7073CC)),
    StatusGrey(Color(0xFFF0F0F0), AppColors.text.secondary),
    NeutralDark(AppColors.text.primary, AppColors.text.inverse),
}

/** A status badge's colours are a badge style. */
typealias BadgeColor = BadgeStyle

/** Badge colour sets by family, variant and shade. */
object BadgeColors {
    object Neutral {
        object Filled {
            val Dark = BadgeStyle.NeutralDark
        }
    }
}

/** Badge sizes; [diameter] is the height of a round count badge of that size. */
enum class BadgeSize(val diameter: Dp) {
    Small(20.dp),
    Medium(22.dp),
    Large(24.dp),
}

/** A round badge holding a short count, such as a quantity; it widens for longer text. */
@Composable
fun CountBadge(text: String, modifier: Modifier = Modifier, size: BadgeSize = BadgeSize.Small, color: BadgeStyle = BadgeStyle.NeutralDark) {
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = size.diameter, minHeight = size.diameter)
            .background(color.backgroundColor, CircleShape)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = color.textColor, style = AppTypography.caption)
    }
}

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import st.babyli.babylist.R

/** The black accent of an alert. */
val AccentColorBlack: Color = AppColors.text.primary

/** The container colour of the app's bottom sheets. */
val SheetContainerColor: Color = AppColors.sheetBackground

/** The secondary (outlined) button type. */
val ButtonSecondary: ButtonStyle = ButtonStyle.Secondary

/** The medium button size. */
val ButtonMedium: ButtonSize = ButtonSize.Medium

/** How heavy a text is set. */
enum class TextEmphasis(val weight: FontWeight) {
    Regular(FontWeight.Normal),
    SemiBold(FontWeight.SemiBold),
    Strong(FontWeight.Bold),
}

/** The app's text sizes: L for labels and body text, M for the smaller body text. */
object AppTextStyle {
    val L: TextStyle = AppTypography.body
    val M: TextStyle = AppTypography.bodyMedium
}

/** The text weights by name. */
typealias FontWeights = TextEmphasis

/** This style set at [emphasis]'s weight. */
fun TextStyle.withWeight(emphasis: TextEmphasis): TextStyle = copy(fontWeight = emphasis.weight)

@Composable
fun AppText(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(text = text, modifier = modifier, style = textStyle, overflow = overflow, maxLines = maxLines)
}

/** A spinner centred in the width it is given, shown while content loads. */
@Composable
fun LoadingCircle(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * A button that shows only an icon (by default the close icon); [contentDescription] names it for
 * accessibility. The secondary type is outlined.
 */
@Composable
fun ButtonIcon(
    contentDescription: String,
    buttonType: ButtonStyle,
    buttonSize: ButtonSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconResId: Int = R.drawable.ic_close,
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterEnd) {
        val icon = @Composable { Icon(painterResource(iconResId), contentDescription) }
        if (buttonType == ButtonStyle.Secondary) {
            OutlinedIconButton(onClick = onClick, modifier = Modifier.size(buttonSize.height)) { icon() }
        } else {
            IconButton(onClick = onClick, modifier = Modifier.size(buttonSize.height)) { icon() }
        }
    }
}

/** An alert box: [icon] then [text], framed in [accentColor]. */
@Composable
fun BAlert(
    text: String,
    icon: @Composable () -> Unit,
    accentColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, accentColor), RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(8.dp))
        Text(text = text, style = AppTypography.bodyMedium, color = accentColor)
    }
}

/** A link-styled text button, with an optional icon before the text. */
@Composable
fun BAnchor(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        if (leadingIcon != null) {
            leadingIcon()
            Spacer(Modifier.width(4.dp))
        }
        Text(text = text, style = AppTypography.label, color = AppColors.text.link)
    }
}

/** A gift's picture from its image URL, in an 88 dp rounded tile that can be tapped. */
@Composable
fun GiftImage(
    image: String,
    onClick: () -> Unit,
) {
    AsyncImage(
        model = image,
        contentDescription = stringResource(R.string.gift_image),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(88.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
    )
}

/*
 * Styled Material3 buttons. The public entry points turn a ButtonStyle and a ButtonSize into
 * colours, a border, a minimum height, a text style and horizontal padding, then hand them to a
 * Button whose row is built by LabeledButtonContent. BLButton lets the caller override the colours
 * but always uses ButtonDefaults.shape. BLTextButton always takes its colours from the style, but
 * the caller may pass a shape. BLIconButton takes every value from its caller, is always enabled
 * and is never dimmed.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * One-dp border in the primary border colour, returned by border() for the Secondary style only.
 */
public val defaultPainter: BorderStroke = BorderStroke(1.dp, AppColors.border.primary)

@Composable
public fun BLButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  style: ButtonStyle = ButtonStyle.Primary,
  size: ButtonSize = ButtonSize.Medium,
  enabled: Boolean = true,
  leadingIcon: (@Composable RowScope.() -> Unit)? = null,
  trailingIcon: (@Composable RowScope.() -> Unit)? = null,
  colors: ButtonColors = style.colors(),
) {
  // Padding example: Medium with a leading icon gives start 12dp and end 16dp, and 16dp at both
  // ends without one. The height value is in dp and is turned back into Dp by the body.
  BLButtonBody(
    `text` = text,
    onClick = onClick,
    colors = colors,
    height = size.height.value,
    textStyle = size.textStyle(),
    contentPadding = size.contentPadding(leadingIcon != null),
    modifier = modifier,
    enabled = enabled,
    leadingContent = leadingIcon,
    trailingContent = trailingIcon,
    border = style.border(),
    shape = ButtonDefaults.shape,
  )
}

/**
 * Unlike BLButton, there is no colors parameter here, so the colours always come from
 * style.colors().
 */
@Composable
public fun BLTextButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  style: ButtonStyle = ButtonStyle.Primary,
  size: ButtonSize = ButtonSize.Medium,
  enabled: Boolean = true,
  leadingIcon: (@Composable RowScope.() -> Unit)? = null,
  trailingIcon: (@Composable RowScope.() -> Unit)? = null,
  shape: Shape = RoundedCornerShape(0),
) {
  // The shape is forwarded unchanged; it defaults to RoundedCornerShape(0) when the caller gives
  // none.
  BLButtonBody(
    `text` = text,
    onClick = onClick,
    colors = style.colors(),
    height = size.height.value,
    textStyle = size.textStyle(),
    contentPadding = size.contentPadding(leadingIcon != null),
    modifier = modifier,
    enabled = enabled,
    leadingContent = leadingIcon,
    trailingContent = trailingIcon,
    border = style.border(),
    shape = shape,
  )
}

/**
 * height is a dp count as a Float and only sets a minimum, so content taller than it still grows
 * the button.
 */
@Composable
public fun BLButtonBody(
  text: String,
  onClick: () -> Unit,
  colors: ButtonColors,
  height: Float,
  textStyle: TextStyle,
  contentPadding: PaddingValues,
  modifier: Modifier,
  enabled: Boolean = true,
  leadingContent: (@Composable RowScope.() -> Unit)? = null,
  trailingContent: (@Composable RowScope.() -> Unit)? = null,
  border: BorderStroke? = null,
  shape: Shape = RoundedCornerShape(0),
) {
  // Disabled buttons are drawn semi-transparent.
  val alpha: Float = if (enabled) 1.0f else 0.3f
  // The minimum height is applied first and the alpha wraps it, so a disabled button dims all
  // of its body.
  val sizedModifier = modifier.defaultMinSize(minHeight = height.dp)
  // When enabled is false, Button also applies the disabled colours from colors, and those are
  // further dimmed by this 0.3 alpha.
  val bodyMod = sizedModifier.alpha(alpha)
  Button(
    onClick = { onClick() },
    modifier = bodyMod,
    enabled = enabled,
    shape = shape,
    colors = colors,
    border = border,
    contentPadding = contentPadding,
    content = {
      LabeledButtonContent(leadingContent, textStyle, text, trailingContent)
    },
  )
}

/**
 * No shape is passed, so Button uses its own default shape. enabled is fixed at true, so no alpha
 * or disabled colours apply here.
 */
@Composable
public fun BLIconButton(
  text: String,
  onClick: () -> Unit,
  colors: ButtonColors,
  height: Float,
  textStyle: TextStyle,
  modifier: Modifier,
  contentPadding: PaddingValues,
  leadingContent: (@Composable RowScope.() -> Unit)?,
  trailingContent: (@Composable RowScope.() -> Unit)?,
  border: BorderStroke?,
) {
  // Unlike BLButtonBody, no alpha is added, because this button can never be disabled.
  val bodyMod = modifier.defaultMinSize(minHeight = height.dp)
  Button(
    onClick = { onClick() },
    modifier = bodyMod,
    enabled = true,
    colors = colors,
    border = border,
    contentPadding = contentPadding,
    content = {
      LabeledButtonContent(leadingContent, textStyle, text, trailingContent)
    },
  )
}

/**
 * The button's row: the leading icon and a 6dp gap, the centred text in the button's content
 * colour, then a 4dp gap and the trailing icon. Each icon and its gap are there only when the
 * icon is given.
 */
@Composable
private fun RowScope.LabeledButtonContent(
  leadingIcon: (@Composable RowScope.() -> Unit)?,
  textStyle: TextStyle,
  text: String,
  trailingIcon: (@Composable RowScope.() -> Unit)?,
) {
  if (leadingIcon != null) {
    leadingIcon()
    Spacer(Modifier.width(6.dp))
  }
  // The colour comes from LocalContentColor, which Button sets from the content colour in colors,
  // so any colour already in textStyle is replaced.
  Text(text, textAlign = TextAlign.Center, style = textStyle.copy(color = LocalContentColor.current))
  if (trailingIcon != null) {
    Spacer(Modifier.width(4.dp))
    trailingIcon()
  }
}

/** The button's colours: filled in the accent colour, outlined, or bare text. */
@Composable
private fun ButtonStyle.colors(): ButtonColors = when (this) {
  // Each style fills only the container and content colours. Primary is the only filled one.
  // Secondary and Tertiary have a transparent container and differ in text colour.
  ButtonStyle.Primary -> ButtonDefaults.buttonColors(containerColor = AppColors.accent.main, contentColor = AppColors.text.inverse)
  ButtonStyle.Secondary -> ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = AppColors.accent.main)
  ButtonStyle.Tertiary -> ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = AppColors.text.link)
}

/** Only the outlined button has a border. */
private fun ButtonStyle.border(): BorderStroke? = if (this == ButtonStyle.Secondary) defaultPainter else null

/**
 * Small uses bodySmall; Medium and every other size use label.
 */
private fun ButtonSize.textStyle(): TextStyle = if (this == ButtonSize.Small) AppTypography.bodySmall else AppTypography.label

/**
 * Only start and end are set, so top and bottom padding are 0dp and the minimum height sets the
 * button's height.
 */
private fun ButtonSize.contentPadding(hasLeadingIcon: Boolean): PaddingValues =
  PaddingValues(start = if (hasLeadingIcon) 12.dp else 16.dp, end = 16.dp)

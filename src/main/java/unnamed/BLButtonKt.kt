package unnamed

import androidx.compose.runtime.Composable

/**
 * Shared border value used when a caller has no border of its own.
 */
public val defaultPainter: pr1 = CheckoutMapper.a(f48.d.a, 1.0f)

@Composable
public fun BLButton(
  text: AnnotatedText,
  size: ButtonSize,
  colors: ButtonMetrics,
  onClick: () -> Unit,
  modifier: b9b,
  enabled: Boolean,
  leadingIcon: (@Composable pje.() -> Unit)?,
) {
  // The enabled flag is not passed on, so this button is always clickable and drawn at full
  // opacity.
  BLIconButton(
    `text` = text,
    onClick = onClick,
    shape = size.colors(),
    elevation = colors.height(),
    textStyle = colors.textStyle(),
    modifier = modifier,
    contentPadding = colors.contentPadding(leadingIcon != null),
    leadingContent = leadingIcon,
    border = size.border(),
  )
}

@Composable
public fun BLTextButton(
  text: String,
  size: ButtonSize,
  colors: ButtonMetrics,
  onClick: () -> Unit,
  modifier: b9b = b9b.a.a,
  enabled: Boolean = true,
  leadingIcon: (@Composable pje.() -> Unit)? = null,
  trailingIcon: (@Composable pje.() -> Unit)? = null,
  shape: Factory = yz1.b(0),
) {
  // The shape factory is forwarded unchanged; it defaults to yz1.b(0) when the caller gives none.
  BLButtonBody(
    `text` = text,
    onClick = onClick,
    shape = size.colors(),
    elevation = colors.height(),
    textStyle = colors.textStyle(),
    contentPadding = colors.contentPadding(leadingIcon != null),
    modifier = modifier,
    enabled = enabled,
    leadingContent = leadingIcon,
    trailingContent = trailingIcon,
    border = size.border(),
    shapeFactory = shape,
  )
}

@Composable
public fun BLButtonBody(
  text: String,
  onClick: () -> Unit,
  shape: xz1,
  elevation: Float,
  textStyle: opg,
  contentPadding: f4c,
  modifier: b9b,
  enabled: Boolean = true,
  leadingContent: (@Composable pje.() -> Unit)? = null,
  trailingContent: (@Composable pje.() -> Unit)? = null,
  border: pr1? = null,
  shapeFactory: Factory = yz1.b(0),
) {
  // Disabled buttons are drawn semi-transparent.
  val alpha: Float = if (enabled) 1.0f else 0.3f
  // Elevation is applied first and the alpha wraps it, so a disabled button dims its shadow along
  // with its content.
  val rippleModifier = rlf.b(modifier, 0.0f, elevation, 1)
  val bodyMod = AlphaModifiers.a(rippleModifier, alpha)
  FloatSource(
    onClick = { onClick() },
    modifier = bodyMod,
    enabled = enabled,
    shape = shapeFactory,
    colors = shape,
    border = border,
    contentPadding = contentPadding,
    content = {
      LabeledButtonContent(leadingContent, textStyle, text, trailingContent)
    },
  )
}

@Composable
public fun BLIconButton(
  text: AnnotatedText,
  onClick: () -> Unit,
  shape: xz1,
  elevation: Float,
  textStyle: opg,
  modifier: b9b,
  contentPadding: f4c,
  leadingContent: (@Composable pje.() -> Unit)?,
  border: pr1?,
) {
  val bodyMod = rlf.b(modifier, 0.0f, elevation, 1)
  // Always enabled, so no dimming applies here.
  FloatSource(
    onClick = { onClick() },
    modifier = bodyMod,
    enabled = true,
    colors = shape,
    border = border,
    contentPadding = contentPadding,
    content = {
      LabeledButtonContent(leadingContent, text, textStyle)
    },
  )
}

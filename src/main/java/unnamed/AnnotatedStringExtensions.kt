package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml

fun annotatedStringWithUrl(
    link: String,
    annotationText: String,
    annotationTag: String,
    baseStyle: SpanStyle,
    annotatedStringSpanStyle: SpanStyle,
): AnnotatedString {
  // annotationTag becomes the URL target. link is the full displayed text, and annotationText is
  // the part that gets linked.
  val annotation = LinkAnnotation.Url(
      annotationTag,
      TextLinkStyles(style = annotatedStringSpanStyle),
  )

  return annotatedStringWithAnnotations(
      fullText = link,
      annotations = listOf(Pair(annotationText, annotation)),
      baseStyle = baseStyle,
  )
}

@Composable
fun annotatedStringResource(
    id: Int,
    linkStyles: SpanStyle,
): AnnotatedString {
  // The resource is read before the style is pushed, so the builder's style stack stays balanced
  // even if reading it throws.
  val text = stringResource(id)
  val builder = AnnotatedString.Builder(0)
  val index = builder.pushStyle(linkStyles)
  try {
    builder.append(text)
  } finally {
    builder.pop(index)
  }
  return builder.toAnnotatedString()
}

fun annotatedStringWithLink(
    link: String,
    annotationText: String,
    baseStyle: SpanStyle,
    linkStyle: SpanStyle,
    onTap: () -> Unit,
): AnnotatedString {
  // Tapping the linked part calls onTap. Every link built here shares the fixed tag "text link".
  val annotation = LinkAnnotation.Clickable(
      "text link",
      TextLinkStyles(style = linkStyle),
      { onTap() },
  )

  return annotatedStringWithAnnotations(
      fullText = link,
      annotations = listOf(Pair(annotationText, annotation)),
      baseStyle = baseStyle,
  )
}

/**
 * Offsets are not checked here. The callers in this file add a range only after checking it
 * against the text.
 */
fun AnnotatedString.Builder.addUnderlineAnnotation(start: Int, end: Int) {
  // The range is tagged so that it can be drawn underlined.
  addStringAnnotation("annotation_underline", "annotation_underline", start, end)
}

/**
 * Creates an AnnotatedString with a highlighted part.
 * @param fullText The text to show with the base style.
 * @param highlight The part of the text to apply the highlight style to.
 * @param baseStyle The base style to apply to all the string.
 * @param highlightStyle The style to apply to the highlighted part.
 * @param underlineHighlight Whether the highlighted part also gets an underline annotation.
 */
fun annotatedStringWithHighlight(
    fullText: String,
    highlight: String,
    baseStyle: SpanStyle = AppTypography.bodyMedium.toSpanStyle(),
    highlightStyle: SpanStyle =
        AppTypography.bodyMedium.emphasized().toSpanStyle(),
    underlineHighlight: Boolean = false,
): AnnotatedString {
  val builder = AnnotatedString.Builder(0)
  val index = builder.pushStyle(baseStyle)
  try {
    builder.append(fullText)
  } finally {
    builder.pop(index)
  }

  // Only the first occurrence is highlighted, and nothing is styled if it is absent. Example:
  // "Hello world" with "world" gives start 6 and end 11.
  val start = fullText.indexOf(highlight)
  val end = start + highlight.length

  if (start != -1 && end <= fullText.length) {
    builder.addStyle(
        highlightStyle,
        start,
        end,
    )
    if (underlineHighlight) {
      builder.addUnderlineAnnotation(
          start = start,
          end = end,
      )
    }
  }
  return builder.toAnnotatedString()
}

/**
 * Creates an AnnotatedString with the given annotations.
 *
 * @param fullText The full text to use for the AnnotatedString.
 * @param annotations The list of pairs to apply to the text,
 * where each pair contains the text to annotate and the corresponding [LinkAnnotation].
 * @param baseStyle The base style to apply to the whole text.
 * @return The resulting AnnotatedString with the specified annotations.
 */
fun annotatedStringWithAnnotations(
    fullText: String,
    annotations: List<Pair<String, LinkAnnotation>>,
    baseStyle: SpanStyle,
): AnnotatedString {
  val builder = AnnotatedString.Builder(0)
  val index = builder.pushStyle(baseStyle)
  try {
    builder.append(fullText)
  } finally {
    builder.pop(index)
  }

  // Add all the annotations per their text
  for (pair in annotations) {
    val annotationText = pair.first
    val annotation = pair.second
    // Only the first occurrence of each text is linked. Texts that are not found are skipped
    // without error.
    val start = fullText.indexOf(annotationText)
    val end = start + annotationText.length

    if (start != -1 && end <= fullText.length) {
      if (annotation is LinkAnnotation.Url) {
        // Annotations other than Url or Clickable get no link range, but the found text is still
        // underlined.
        builder.addLink(annotation, start, end)
      } else if (annotation is LinkAnnotation.Clickable) {
        builder.addLink(annotation, start, end)
      }
      builder.addUnderlineAnnotation(
          start = start,
          end = end,
      )
    }
  }
  return builder.toAnnotatedString()
}

/** [html] as styled text; each link is drawn in [linkStyle], and a tap on it hands its URL to [onClick]. */
fun htmlToAnnotatedString(html: String, linkStyle: SpanStyle, onClick: (String) -> Unit): AnnotatedString =
  AnnotatedString.fromHtml(html, TextLinkStyles(style = linkStyle)) { link -> (link as? LinkAnnotation.Url)?.let { onClick(it.url) } }

package unnamed

fun annotatedStringWithUrl(
    link: String,
    annotationText: String,
    annotationTag: String,
    baseStyle: SpanStyle,
    annotatedStringSpanStyle: SpanStyle,
): StyledText {
  // annotationTag becomes the URL target. link is the full displayed text, and annotationText is
  // the part that gets linked.
  val annotation = LinkAnnotation.Url(
      annotationTag,
      TextLinkStyles(annotatedStringSpanStyle, 14),
      null,
  )

  return annotatedStringWithAnnotations(
      fullText = link,
      annotations = ListUtils.singletonList(Pair(annotationText, annotation)),
      baseStyle = baseStyle,
  )
}

fun annotatedStringResource(
    id: Int,
    linkStyles: SpanStyle,
    composer: UiComposer,
): StyledText {
  if (ComposeTracing.isTracing()) {
    ComposeTracing.traceStart(
        "st.babyli.babylist.design.util.annotatedStringResource (AnnotatedStringExtensions.kt:55)",
        61612199,
        0,
        -1,
    )
  }
  composer.startReplaceGroup(-920215777)
  val builder = StyledText.Builder(0)
  composer.startReplaceGroup(-920214942)
  // The style is popped in finally so the style stack stays balanced even if reading the resource
  // throws.
  val index = builder.pushStyle(linkStyles)
  try {
    builder.append(StringResources.stringResource(id, 0, composer))
  } finally {
    builder.pop(index)
  }
  composer.endReplaceGroup()
  val text = builder.toStyledText()
  composer.endReplaceGroup()
  if (ComposeTracing.isTracing()) {
    ComposeTracing.traceEnd()
  }
  return text
}

fun annotatedStringWithLink(
    link: String,
    annotationText: String,
    baseStyle: SpanStyle,
    linkStyle: SpanStyle,
    onTap: () -> Unit,
): StyledText {
  // Tapping the linked part calls onTap. Every link built here shares the fixed tag "text link".
  val annotation = LinkAnnotation.Clickable(
      "text link",
      TextLinkStyles(linkStyle, 14),
      TapLinkListener(onTap),
  )

  return annotatedStringWithAnnotations(
      fullText = link,
      annotations = ListUtils.singletonList(Pair(annotationText, annotation)),
      baseStyle = baseStyle,
  )
}

/**
 * Offsets are not checked here. The callers in this file add a range only after checking it
 * against the text.
 */
fun StyledText.Builder.addUnderlineAnnotation(start: Int, end: Int) {
  // The range is tagged so that it can be drawn underlined.
  ranges.add(
      StyledText.Builder.Range(
          "annotation_underline",
          start,
          end,
          StringTag("annotation_underline"),
      ),
  )
}

/**
 * Creates a StyledText with a highlighted part.
 * @param fullText The text to show with the base style.
 * @param highlight The part of the text to apply the highlight style to.
 * @param baseStyle The base style to apply to all the string.
 * @param highlightStyle The style to apply to the highlighted part.
 * @param underlineHighlight Whether the highlighted part also gets an underline annotation.
 */
fun annotatedStringWithHighlight(
    fullText: String,
    highlight: String,
    baseStyle: SpanStyle = ColorPalette.bodyMedium.spanStyle,
    highlightStyle: SpanStyle =
        ColorSchemes.emphasized(ColorPalette.bodyMedium).spanStyle,
    underlineHighlight: Boolean = false,
): StyledText {
  val builder = StyledText.Builder(0)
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
  return builder.toStyledText()
}

/**
 * Creates a StyledText with the given annotations.
 *
 * @param fullText The full text to use for the StyledText.
 * @param annotations The list of pairs to apply to the text,
 * where each pair contains the text to annotate and the corresponding [LinkAnnotation].
 * @param baseStyle The base style to apply to the whole text.
 * @return The resulting StyledText with the specified annotations.
 */
fun annotatedStringWithAnnotations(
    fullText: String,
    annotations: List<Pair<String, LinkAnnotation>>,
    baseStyle: SpanStyle,
): StyledText {
  val builder = StyledText.Builder(0)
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
      val ranges = builder.ranges
      if (annotation is LinkAnnotation.Url) {
        // Annotations other than Url or Clickable get no link range, but the found text is still
        // underlined.
        ranges.add(StyledText.Builder.Range(null, start, end, 8, annotation))
      } else if (annotation is LinkAnnotation.Clickable) {
        ranges.add(StyledText.Builder.Range(null, start, end, 8, annotation))
      }
      builder.addUnderlineAnnotation(
          start = start,
          end = end,
      )
    }
  }
  return builder.toStyledText()
}

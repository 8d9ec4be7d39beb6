/*
 * Describes a text node by value. node() builds a TextNode from every property. bindNode pushes
 * the same properties into an existing node and collects whether drawing, text or layout changed,
 * so updateAfterChanges receives all three flags at once. equals and hashCode use the same eleven
 * properties and compare the three callbacks by identity.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.AnnotatedString

class TextNodeElement(
    val text: AnnotatedString,
    val style: TextStyle2,
    val resolver: FontFamily2.FontFamilyResolver,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val minLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val maxLines: Int,
    val placeholders: List<AnnotatedString.AnnotatedRange<PlaceholderSpec>>?,
    val onPlaceholderLayout: ((List<PlaceholderBounds>) -> Unit)?,
    val onMeasureResult: ((TextNode.MeasureResult) -> Unit)?,
) : NodeBinder2() {
  /**
   * The null fills a constructor slot that this element never supplies.
   */
  public override fun node(): TextNode = TextNode(
      text,
      style,
      resolver,
      onTextLayout,
      minLines,
      softWrap,
      overflow,
      maxLines,
      placeholders,
      onPlaceholderLayout,
      null,
      onMeasureResult,
  )

  public override fun bindNode(node: TextNode) {
    val currentStyle = node.style
    // Only a style change that affects drawing forces a redraw.
    val drawChanged = if (style !== currentStyle) {
      // If the instances differ but only non-drawing span attributes changed, no redraw is
      // flagged. Layout effects are judged by updateLayoutArgs instead.
      !style.spanStyle.hasSameDrawAttributes(currentStyle.spanStyle)
    } else {
      false
    }
    // The Boolean results of this call and updateLayoutArgs become the text and layout change
    // flags.
    val textChanged = node.updateText(text)
    val layoutChanged = node.updateLayoutArgs(
        style,
        placeholders,
        maxLines,
        overflow,
        softWrap,
        resolver,
        minLines,
    )
    node.updateAfterChanges(
        drawChanged,
        textChanged,
        layoutChanged,
        node.callbacks(
            onTextLayout,
            onPlaceholderLayout,
            null,
            onMeasureResult,
        )
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextNodeElement) return false

    if (text != other.text) return false
    if (style != other.style) return false
    if (placeholders != other.placeholders) return false
    if (resolver != other.resolver) return false
    // Callbacks compare by reference, so a new lambda instance makes two elements unequal even if
    // it behaves the same.
    if (onTextLayout !== other.onTextLayout) return false
    if (onMeasureResult !== other.onMeasureResult) return false
    if (minLines != other.minLines) return false
    if (softWrap != other.softWrap) return false
    if (overflow != other.overflow) return false
    if (maxLines != other.maxLines) return false
    if (onPlaceholderLayout !== other.onPlaceholderLayout) return false

    return true
  }

  override fun hashCode(): Int {
    var result = text.hashCode()
    result = 31 * result + style.hashCode()
    result = 31 * result + resolver.hashCode()
    result = 31 * result + (onTextLayout?.hashCode() ?: 0)
    result = 31 * result + minLines.hashCode()
    result = 31 * result + softWrap.hashCode()
    // overflow and maxLines are already Ints, so they are added without calling hashCode().
    result = 31 * result + overflow
    result = 31 * result + maxLines
    result = 31 * result + (placeholders?.hashCode() ?: 0)
    result = 31 * result + (onPlaceholderLayout?.hashCode() ?: 0)
    // Two empty slots hash to 0 before the last field.
    result = 31 * 31 * 31 * result + (onMeasureResult?.hashCode() ?: 0)
    return result
  }
}

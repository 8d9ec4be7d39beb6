/*
 * Wraps a character sequence with a selection range, optional composition and kind-tagged pending
 * ranges, and optional span and paragraph style lists. The constructor clamps the three ranges to
 * the text length and unwraps a nested instance, so length, get, subSequence and toString always
 * use the plain inner text. Equality covers every field and compares characters, while the hash
 * leaves out the paragraph styles.
 */
package unnamed

import kotlin.text.contentEquals

class AnnotatedText(
  sequence: CharSequence,
  selectionIn: TextRangePacked,
  compositionIn: TextRangePacked? = null,
  pendingIn: Pair<RangeKind, TextRangePacked>? = null,
  spanStyles: List<StyledText.AnnotatedRange<StyledText.Annotation>>? = null,
  paragraphStyles: List<StyledText.AnnotatedRange<StyledText.Annotation>>? = null
) : CharSequence {
  val selection: TextRangePacked

  val composition: TextRangePacked?

  val pendingRange: Pair<RangeKind, TextRangePacked>?

  val text: CharSequence

  val spanStyles: List<StyledText.AnnotatedRange<StyledText.Annotation>>?

  val paragraphStyles: List<StyledText.AnnotatedRange<StyledText.Annotation>>?

  init {
    this.spanStyles = spanStyles
    this.paragraphStyles = paragraphStyles
    // Only the inner text of a passed AnnotatedText is kept; its own selection, composition,
    // pending range and styles are dropped in favour of the constructor arguments.
    this.text = if (sequence is AnnotatedText) sequence.text else sequence
    // Ranges are clamped to the length of the given sequence
    this.selection = coerceRange(sequence.length, selectionIn)
    this.composition = if (compositionIn != null) coerceRange(sequence.length, compositionIn) else null
    this.pendingRange = if (pendingIn != null) {
      Pair(pendingIn.first, coerceRange(sequence.length, pendingIn.second))
    } else {
      null
    }
  }

  override val length: kotlin.Int
    get() {
      return this.text.length
    }

  override fun get(index: kotlin.Int): Char {
    return this.text.get(index)
  }

  override fun subSequence(startIndex: kotlin.Int, endIndex: kotlin.Int): CharSequence {
    return this.text.subSequence(startIndex, endIndex)
  }

  override fun toString(): kotlin.String {
    return this.text.toString()
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null) return false
    if (this::class != other::class) return false
    other as AnnotatedText
    if (this.selection != other.selection) return false
    if (this.composition != other.composition) return false
    if (this.pendingRange != other.pendingRange) return false
    if (this.spanStyles != other.spanStyles) return false
    if (this.paragraphStyles != other.paragraphStyles) return false
    // contentEquals compares characters, so a String and a StringBuilder holding the same text
    // count as equal.
    if (!this.text.contentEquals(other.text)) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = this.text.toString().hashCode()
    result = 31 * result + this.selection.hashCode()
    result = 31 * result + (this.composition?.value?.hashCode() ?: 0)
    result = 31 * result + (this.pendingRange?.hashCode() ?: 0)
    result = 31 * result + (this.spanStyles?.hashCode() ?: 0)
    return result
  }
}

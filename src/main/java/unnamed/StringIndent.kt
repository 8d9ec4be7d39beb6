/*
 * Defines fixed-argument forms of indent helpers. prependIndent puts four spaces before each line,
 * trimIndent removes the smallest indent shared by non-blank lines, and trimMargin strips leading
 * whitespace up to and including a "|". Both trimming helpers drop a blank first or last line and
 * join with \n.
 */
package unnamed

public fun String.prependIndent(): String {
  return lineSequence()
    .map { str -> "    " + str }
    .joinToString("\n")
}

public fun String.trimIndent(): String {
  val lines = lines()
  val minCommonIndent = lines
    .filter { !it.isBlank() }
    .map { line ->
      val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
      if (firstNonWhitespaceIndex == -1) line.length else firstNonWhitespaceIndex
    }
    .minOrNull() ?: 0
  val lastIndex = lines.lastIndex
  return lines
    .mapIndexedNotNull { index, line ->
      if ((index == 0 || index == lastIndex) && line.isBlank()) null else line.drop(minCommonIndent)
    }
    .joinTo(StringBuilder(length), "\n")
    .toString()
}

public fun String.trimMargin(): String {
  val marginPrefix = "|"
  require(!marginPrefix.isBlank()) { "marginPrefix must be non-blank string." }
  val lines = lines()
  val lastIndex = lines.lastIndex
  return lines
    .mapIndexedNotNull { index, line ->
      if ((index == 0 || index == lastIndex) && line.isBlank()) {
        null
      } else {
        val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
        // A line with no "|" after its leading whitespace is kept as is, so "  |x" becomes "x" but
        // "  x" stays "  x".
        val margin = if (firstNonWhitespaceIndex == -1 || !line.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
          null
        } else {
          line.substring(marginPrefix.length + firstNonWhitespaceIndex)
        }
        margin ?: line
      }
    }
    .joinTo(StringBuilder(length), "\n")
    .toString()
}

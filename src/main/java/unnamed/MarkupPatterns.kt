/*
 * Holds UTF-8 byte patterns for an SVG opening tag and for any tag.
 */
package unnamed

import unnamed.ByteString.Companion.encodeUtf8

object MarkupPatterns {
  @JvmField
  val svgTagPattern = "<svg".encodeUtf8()

  @JvmField
  val tagPattern = "<".encodeUtf8()
}

/*
 * Reads offsets packed into a Long, with flags in bits 0 and 1 and a float in the high 32 bits,
 * and compares them. It also escapes a byte sequence into C string literal form.
 */
package unnamed

import kotlin.math.min
import kotlin.math.sign

object PackedOffsetUtil {

  /**
   * The first flag wins first: an entry with it set sorts before one without. Otherwise entries
   * order by the float. When both floats are non-negative and the second flags differ, the second
   * flag wins instead. For example, floats 3.0 and 2.0 with only the anchor's second flag set give
   * -1, not 1.
   */
  fun compareOffsets(anchor: Long, segment: Long): Int {
    val fsEntry = isFirstFlagSet(anchor)
    if (fsEntry != isFirstFlagSet(segment)) {
      return if (fsEntry) -1 else 1
    }

    val primaryDiff = sign(getPackedFloat(anchor) - getPackedFloat(segment)).toInt()
    if (min(getPackedFloat(anchor), getPackedFloat(segment)) < 0f ||
      isSecondFlagSet(anchor) == isSecondFlagSet(segment)) {
      return primaryDiff
    }

    return if (isSecondFlagSet(anchor)) -1 else 1
  }

  fun isFirstFlagSet(offset: Long): Boolean = offset and 1L != 0L

  fun isSecondFlagSet(offset: Long): Boolean = offset and 2L != 0L

  fun getPackedFloat(offset: Long): Float = java.lang.Float.intBitsToFloat((offset shr 32).toInt())

  /** Escapes the bytes like a C string literal, writing non-printable bytes as octal escapes. */
  fun escapeBytes(bytes: ByteSequence): String {
    val info = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
      when (val b: Int = bytes.byteAt(i).toInt()) {
        '\"'.code,
        '\''.code,
        '\\'.code -> {
          info.append('\\')
          info.append(b.toChar())
        }

        '\u0007'.code -> info.append("\\a")
        '\b'.code -> info.append("\\b")
        '\t'.code -> info.append("\\t")
        '\n'.code -> info.append("\\n")
        '\u000b'.code -> info.append("\\v")
        '\u000c'.code -> info.append("\\f")
        '\r'.code -> info.append("\\r")
        else -> if (b >= ' '.code && b <= '~'.code) {
          info.append(b.toChar())
        } else {
          info.append('\\')
          // These three lines write three octal digits from bits 7-6, 5-3 and 2-0, so byte 27
          // becomes \033 and byte -1 becomes \377.
          info.append('0' + (b.ushr(6) and 3))
          info.append('0' + (b.ushr(3) and 7))
          info.append('0' + (b and 7))
        }
      }
    }
    return info.toString()
  }
}

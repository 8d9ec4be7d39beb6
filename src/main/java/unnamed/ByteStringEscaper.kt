/*
 * Escapes a byte sequence into C-style text. Quotes, backslash and common control bytes get named
 * escapes, printable ASCII is copied as is, and any other byte becomes a backslash followed by
 * three octal digits.
 */
package unnamed

object ByteStringEscaper {
	@JvmField
	val composableContent = ComposableLambdaWrapper(
		-1136414195,
		false,
		EscaperContentBlock(),
	)

	@JvmField
	val emptyStackTrace: Array<StackTraceElement> = arrayOf()

	@JvmStatic
	fun escapeBytes(input: BytesView): String {
		val sb = StringBuilder(input.size())
		for (i in 0 until input.size()) {
			val b = input.byteAt(i).toInt()
			when (b) {
				34 -> sb.append("\\\"")
				39 -> sb.append("\\'")
				92 -> sb.append("\\\\")
				7 -> sb.append("\\a")
				8 -> sb.append("\\b")
				9 -> sb.append("\\t")
				10 -> sb.append("\\n")
				11 -> sb.append("\\v")
				12 -> sb.append("\\f")
				13 -> sb.append("\\r")
				else -> if (b >= 32 && b <= 126) {
					sb.append(b.toChar())
				} else {
					// non-printable bytes become a three-digit octal escape
					sb.append('\\')
					// The masks keep only the low eight bits, so a negative byte works too. For
					// example, -56 (bits 11001000) gives the digits 3, 1, 0 and is written as
					// \310.
					sb.append((((b ushr 6) and 3) + 48).toChar())
					sb.append((((b ushr 3) and 7) + 48).toChar())
					sb.append(((b and 7) + 48).toChar())
				}
			}
		}
		return sb.toString()
	}
}

/*
 * Converts between hex strings and byte arrays, writing two lowercase digits per byte; bad input
 * is reported through IllegalArgumentErrors.throwIllegal, with null as the result if that call
 * returns.
 */
package unnamed

object HexCodec {
    val lock = Any()
    val cache = BufferSize(1022)

    fun hexToBytes(str: String): ByteArray? {
        return when {
            // Each byte takes two characters, so odd lengths are rejected; an empty string gives
            // an empty array.
            str.length % 2 == 0 -> {
                ByteArray(str.length / 2).also { bytes ->
                    var i = 0
                    while (i < bytes.size) {
                        // Character.digit gives -1 for any non-hex character and accepts either
                        // case, e.g. "1F" gives high 1 and low 15, so the byte is 31.
                        val high = Character.digit(str[i * 2], 16)
                        val low = Character.digit(str[i * 2 + 1], 16)
                        if (high == -1 || low == -1) {
                            IllegalArgumentErrors.throwIllegal("input is not hexadecimal")
                            return null
                        } else bytes[i] = (high.shl(4) + low).toByte()
                        i++
                    }
                }
            }

            else -> {
                IllegalArgumentErrors.throwIllegal("Expected a string of even length")
                null
            }
        }
    }

    fun bytesToHex(bytes: ByteArray): String =
        buildString(bytes.size * 2) {
            bytes.forEach {
                // Masking with 255 maps a negative byte into 0..255, e.g. -1 becomes 255 and
                // prints "ff".
                val i = it.toInt() and 255
                append("0123456789abcdef"[i.ushr(4)])
                append("0123456789abcdef"[i and 0x0F])
            }
        }
}

package unnamed

/**
 * Base64 alphabets as UTF-8 bytes.
 */
object Base64Tables {
    /**
     * Index n gives the byte for the 6-bit value n, from 0 to 63.
     */
    val STANDARD_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()

    init {
        // The URL-safe alphabet is encoded but not stored.
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toByteArray()
    }
}

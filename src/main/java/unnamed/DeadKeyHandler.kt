/*
 * Merges a dead-key accent press with the following key into one code point, keeping the accent in
 * pendingDeadKey between calls.
 */
package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent

class DeadKeyHandler {
    var pendingDeadKey: Int? = null

    fun combineDeadKey(event: KeyEvent): Int? {
        val unicode = event.unicodeChar

        if (unicode and KeyCharacterMap.COMBINING_ACCENT != 0) {
            pendingDeadKey = unicode and KeyCharacterMap.COMBINING_ACCENT_MASK
            return null
        }

        pendingDeadKey?.let { dead ->
            pendingDeadKey = null
            val combined = KeyCharacterMap.getDeadChar(dead, unicode)
            // Returns the plain character when the pair has no combined form.
            return if (combined != 0) combined else unicode
        }

        return unicode
    }
}

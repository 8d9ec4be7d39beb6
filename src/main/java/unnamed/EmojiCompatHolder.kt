/*
 * Keeps one shared holder whose instance is created only when d.d() returns true, otherwise null.
 */
package unnamed

import androidx.emoji2.text.d

object EmojiCompatHolder {
    val shared =
        SharedEmojiHolder().apply {
            instance = if (d.d()) create() else null
        }
}

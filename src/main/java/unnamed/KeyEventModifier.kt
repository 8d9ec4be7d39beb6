/*
 * Forwards key and pre-key events, wrapped in KeyEventWrapper, to optional handlers; when a
 * handler is unset the method returns false.
 */
package unnamed

import android.view.KeyEvent

class KeyEventModifier : b9b.c(), KeyEventHandler {
    var preKeyHandler: ((KeyEventWrapper) -> Boolean)? = null
    var keyHandler: ((KeyEventWrapper) -> Boolean)? = null

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return keyHandler?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        return preKeyHandler?.invoke(KeyEventWrapper(event)) ?: false
    }
}

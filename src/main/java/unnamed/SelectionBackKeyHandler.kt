/*
 * Consumes the release of the Back key while the layout is in selection mode, passing null to the
 * handler; all other keys, key presses and modes return false, so the event continues elsewhere.
 */
package unnamed

import android.view.KeyEvent

class SelectionBackKeyHandler(
    val modeState: TextSelectionLayout,
    val onBack: ModifierState,
) : (KeyInput) -> Boolean {
    override fun invoke(keyInput: KeyInput): Boolean {
        val event = keyInput.nativeEvent
        return if (
            modeState.mode == SelectionMode.Selection &&
            event.keyCode == KeyEvent.KEYCODE_BACK &&
            KeyInput_android.getKeyEventActionType(event) == KeyEvent.ACTION_UP
        ) {
            onBack.handle(null)
            true
        } else {
            false
        }
    }
}

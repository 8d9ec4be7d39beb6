package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/**
 * Creates an [InputConnection] for an editor.
 */
interface EditorInputConnectionFactory {

    /**
     * Creates an [InputConnection] for the given [EditorInfo].
     *
     * @param outAttrs [EditorInfo] to be used.
     */
    fun createInputConnection(outAttrs: EditorInfo): InputConnection?
}

/*
 * Input connection wrapper that rejects every rich-content commit by returning false. It also
 * reports each private command as handled without passing it to the wrapped target.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo

class NoContentInputConnection(target: InputConnection?, mutable: Boolean) :
    InputConnectionWrapper(target, mutable) {

    override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?
    ): Boolean = false

    override fun performPrivateCommand(action: String, data: Bundle?): Boolean = true
}

/*
 * KeyListener wrapper that gives emoji-aware deletion priority over a delegate listener. Backspace
 * (flag false) and forward delete (flag true) first go to EmojiProcessor.delete; when it handles
 * the key, meta state is adjusted and the event is consumed. Every other key, and deletions it
 * declines, fall through to the delegate, as do all the other listener methods unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiProcessor;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;

    public static final class Holder {
    }

    public EmojiKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        if (keyCode != 67 ? keyCode != 112 ? false : EmojiProcessor.delete(editable, keyEvent, true) : EmojiProcessor.delete(editable, keyEvent, false)) {
            // Resets one-shot meta states such as a released Shift, as a handled keypress would,
            // since the delegate never sees this key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else if (this.delegate.onKeyDown(view, editable, keyCode, keyEvent)) {
            return true;
        } else {
            return false;
        }
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}

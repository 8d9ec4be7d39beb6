/*
 * Editor-action listener that runs the stored IME callback only when the action id matches the one
 * it was built with.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import st.babyli.babylist.ui.view.ValidationEditText;

public final class EditorActionDispatcher
    implements android.widget.TextView.OnEditorActionListener
{

    public EditorActionDispatcher(int i, ValidationEditText.ImeActionCallback imeactioncallback)
    {
        imeActionId = i;
        listener = imeactioncallback;
    }

    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        int flags = ValidationEditText.NO_FLAGS;
        // Returning true reports the action as consumed. Any other id returns false, so the text
        // view's default handling still applies.
        if (i == imeActionId)
        {
            listener.onImeAction();
            return true;
        } else
        {
            return false;
        }
    }

    public final int imeActionId;
    public final ValidationEditText.ImeActionCallback listener;
}

/*
 * Reduces TextWatcher's three callbacks to one. That callback runs from onTextChanged and receives
 * the field given at construction and its whole current text as a String. The before and after
 * callbacks do nothing.
 */
package st.babyli.babylist.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Hands each text change of a field to a listener, with the field and its new text.
 */
public class TextWatcherAdapter implements TextWatcher {

    public interface TextWatcherListener {
        void onTextChanged(EditText view, String text);
    }

    /**
     * Stored because TextWatcher callbacks don't say which field changed, and the listener is
     * given this field.
     */
    private final EditText view;
    private final TextWatcherListener listener;

    public TextWatcherAdapter(EditText view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the field's full text after the change, so the listener gets all of it, not just
        // the changed span.
        listener.onTextChanged(view, s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

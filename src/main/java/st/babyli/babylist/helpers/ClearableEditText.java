package st.babyli.babylist.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import st.babyli.babylist.R;
import st.babyli.babylist.listeners.BackListener;

/**
 * Text field with a clear icon at its end while it has focus and text; tapping the icon empties
 * the field. The back key that closes the keyboard is reported to the back listener.
 */
public class ClearableEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {

    private Drawable clearIcon;
    private BackListener backListener;

    public ClearableEditText(Context context, AttributeSet attributes) {
        super(context, attributes);
        // Through super, so subclasses that keep outside listeners are not handed this one.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, this));
    }

    public void setOnBackListener(BackListener listener) {
        backListener = listener;
    }

    private Drawable getClearIcon() {
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_close_search);
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        return clearIcon;
    }

    /** Shows or hides the clear icon at the field's end, keeping the other drawables. */
    protected void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? getClearIcon() : null, drawables[3]);
    }

    @Override
    public void onTextChanged(EditText view, String text) {
        if (isFocused()) {
            setClearIconVisible(!TextUtils.isEmpty(text));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
    }

    /** A touch on the shown clear icon is taken; lifting the finger there empties the field. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Drawable shown = getCompoundDrawables()[2];
        if (shown != null && event.getX() > getWidth() - getPaddingRight() - shown.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            backListener.onBack();
            return true;
        }
        return super.onKeyPreIme(keyCode, keyEvent);
    }
}

/*
 * Search field built on ClearableEditText that shows one icon in the left or right
 * compound-drawable slot. The view registers itself, through super, as its own touch and focus
 * listener, so the public setters only store delegates that it calls afterwards. The icon shows
 * while the field has focus and holds text, and hides otherwise. A tap inside the icon's area
 * clears the text and notifies the clear listener. Other touches go to the delegate touch
 * listener, and a back-key release before the IME goes to the back listener.
 */
package st.babyli.babylist.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import st.babyli.babylist.R;
import st.babyli.babylist.listeners.BackListener;

public class ClearableSearchEditText extends ClearableEditText {

    private Drawable searchIcon;
    private Drawable clearIcon;

    /**
     * idx is the index into getCompoundDrawables(), whose order is left, top, right, bottom, so 0
     * is left and 2 is right.
     */
    public enum IconLocation {
        LEFT(0),
        RIGHT(2);
        final int idx;
        IconLocation(int idx) {
            this.idx = idx;
        }
    }
    private ClearableSearchEditText.IconLocation iconLocation = ClearableSearchEditText.IconLocation.RIGHT;
    /**
     * Changing the side re-reads the icon from the new slot.
     */
    public void setIconLocation(ClearableSearchEditText.IconLocation location) {
        iconLocation = location;
        this.updateDrawables();
    }


    private ClearableSearchEditText.OnClearListener clearListener;

    private OnTouchListener touchListener;
    private View.OnFocusChangeListener focusListener;
    private BackListener backListener;

    /**
     * Stored for onKeyPreIme; nothing else uses it.
     */
    @Override
    public void setOnBackListener(BackListener listener) {
        this.backListener = listener;
    }

    /**
     * Overridden so that a caller's listener becomes a delegate and doesn't replace this view's
     * own focus handling set up in init.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }


    public ClearableSearchEditText(final Context context, final AttributeSet attributes) {
        super(context, attributes);
        init();
    }


    /**
     * super.setOn... is used to get past this class's overrides, which would only store the view
     * as its own delegate. The icon starts hidden.
     */
    private void init() {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);

        addTextChangedListener(new TextWatcherAdapter(this, this));

        updateDrawables();
        setClearIconVisible(false);
    }


    /**
     * Takes the icon from the current slot, so a drawable set in the layout is kept, and falls
     * back to ic_search when the slot is empty. clearIcon is loaded only once. The minimum height
     * makes room for the icon plus vertical padding: an icon 48 tall with padding 8 and 8 gives
     * 64.
     */
    private void updateDrawables() {
        searchIcon = null;

        // iconLocation can be null for calls that arrive before field initialisers run, such as
        // from the superclass constructor, so the slot lookup is skipped then.
        if (iconLocation != null) {
            searchIcon = getCompoundDrawables()[iconLocation.idx];
        }

        if (searchIcon == null) {
            searchIcon = getResources().getDrawable(R.drawable.ic_search);
        }

        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_close_search);
        }

        searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        final int minHeight = searchIcon.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < minHeight) {
            setMinimumHeight(minHeight);
        }
    }


    // Returns the drawable that is _currently_ shown on screen, which may be null
    private Drawable getDisplayedDrawable() {

        if (iconLocation != null) {
            Drawable[] drawables = getCompoundDrawables();
            return drawables[iconLocation.idx];
        }

        return null;
    }

    /**
     * Called when the text changes; while focused, shows the icon only if the text isn't empty.
     */
    @Override
    public void onTextChanged(EditText editText, String s) {
        // When unfocused the icon stays as it is; onFocusChange sets it once focus comes back.
        if (isFocused()) {
            setClearIconVisible(!TextUtils.isEmpty(s));
        }
    }


    /**
     * On focus change shows the icon when the text isn't empty, and hides it when focus is lost
     */
    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            // show the clear icon when triggered by a focus change, if the edit text isn't empty
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            // Pass on focus events to listener, if present.
            focusListener.onFocusChange(view, hasFocus);
        }
    }

    /**
     * When the keyboard is dismissed using the back button, notify the back listener
     */
    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent keyEvent) {
        // The back release is consumed (returns true) whether or not a listener is set; the
        // key-down and all other keys go to super.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.backListener != null) {
                this.backListener.onBack();
            }
            return true;

        } else {

            return super.onKeyPreIme(keyCode, keyEvent);
        }
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {

        // Hit-testing happens only while the icon is displayed; a hidden icon lets every touch
        // through.
        final Drawable drawable = getDisplayedDrawable();
        if (drawable != null) {

            final int x = (int)event.getX();
            final int y = (int)event.getY();
            // Despite their names, right is the left edge of the hit area and left is its right
            // edge. On the RIGHT side, with width 400, right padding 16 and an icon 48 wide, taps
            // with x from 336 to 400 hit; on the LEFT side x runs from 0 to left padding plus icon
            // width. The area spans the view's full height.
            final int right =
                    this.iconLocation == ClearableSearchEditText.IconLocation.LEFT ?
                            0 :
                            getWidth() - getPaddingRight() - searchIcon.getIntrinsicWidth();
            final int left =
                    this.iconLocation == ClearableSearchEditText.IconLocation.LEFT ?
                            getPaddingLeft() + searchIcon.getIntrinsicWidth() :
                            getWidth();
            final boolean touchedInIconBounds = x >= right && x <= left &&
                    y >= 0 && y <= (getBottom() - getTop());

            if (touchedInIconBounds) {

                // Every event in the area is consumed so the gesture reaches ACTION_UP, but the
                // text is cleared only on the up event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    this.setText("");
                    if (this.clearListener != null) {
                        this.clearListener.onClear();
                    }
                }
                return true;

            }
        }

        // Touches outside the icon go to the delegate; with none set they are not consumed.
        if (this.touchListener != null) {
            return this.touchListener.onTouch(view, event);
        }

        return false;
    }


    /**
     * Show or hide the clear button
     *
     * @param visible the clear button visibility flag
     */
    @Override
    protected void setClearIconVisible(final boolean visible) {
        // Either way, the chosen slot gets searchIcon or null and the other three slots keep their
        // drawables. Calling super.setCompoundDrawables skips this class's override, so
        // updateDrawables doesn't run and searchIcon isn't re-read from the slot being cleared.
        final Drawable[] compoundDrawables = getCompoundDrawables();
        final boolean wasVisible = (getDisplayedDrawable() != null);

        if (visible != wasVisible) {
            super.setCompoundDrawables(
                    this.iconLocation != ClearableSearchEditText.IconLocation.LEFT ?
                            compoundDrawables[0] :
                            (visible ? searchIcon : null),
                    compoundDrawables[1],
                    this.iconLocation != ClearableSearchEditText.IconLocation.RIGHT ?
                            compoundDrawables[2] :
                            (visible ? searchIcon : null),
                    compoundDrawables[3]);
        } else {
            super.setCompoundDrawables(
                    this.iconLocation != ClearableSearchEditText.IconLocation.LEFT ?
                            compoundDrawables[0] :
                            (visible ? searchIcon : null),
                    compoundDrawables[1],
                    this.iconLocation != ClearableSearchEditText.IconLocation.RIGHT ?
                            compoundDrawables[2] :
                            (visible ? searchIcon : null),
                    compoundDrawables[3]);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCompoundDrawables(
            final Drawable left,
            final Drawable top,
            final Drawable right,
            final Drawable bottom) {

        // External changes to the drawables re-run updateDrawables, so searchIcon follows whatever
        // drawable the slot now holds.
        super.setCompoundDrawables(left, top, right, bottom);
        updateDrawables();
    }

    /**
     * Sets the listener notified when the text is cleared by tapping the icon
     *
     * @param listener the clear listener
     */
    public void setListener(final ClearableSearchEditText.OnClearListener listener) {
        this.clearListener = listener;
    }

    /**
     * Sets the listener that receives touch events not consumed by the icon
     *
     * @param listener the touch listener
     */
    @Override
    public void setOnTouchListener(final OnTouchListener listener) {
        this.touchListener = listener;
    }


    /**
     * Listener interface for clearing events
     */
    public interface OnClearListener {
        /**
         * Called when the clear button is clicked
         */
        void onClear();
    }
}

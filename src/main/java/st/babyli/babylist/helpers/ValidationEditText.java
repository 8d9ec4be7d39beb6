/*
 * Compound form field that inflates a layout holding a title, a start prefix, an EditText, a
 * divider and a message line, and checks the typed text with an EditTextValidator. Callers either
 * use the attribute constructor and then call configure or configureNoStart, or use the long
 * constructor, which calls configure itself. Focus and text listeners exist only after configure.
 * Losing focus runs validate, and so does typing while an error is showing or while
 * showErrorWithActiveFocus is set. validate recolors the divider, swaps the message line between
 * the error and the label, and reports to the TextValidationListener. The public valid flag is set
 * to true whenever an error is shown, so it marks an error state rather than passing text.
 */
package st.babyli.babylist.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import st.babyli.babylist.R;
import st.babyli.babylist.data.User;

public class ValidationEditText extends LinearLayout {

    private TextView titleView;
    private TextView startView;
    public EditText editText;
    private TextView errorView;
    private View dividerView;
    private View container;
    private Context context;

    private TextValidationListener textChangedListener;
    private OnFocusGainedListener actionListener;
    private EditTextValidator validator;
    /**
     * Set by showError, refreshValidity and isCurrentUserEmail, and cleared by reset. The text
     * watcher reads it to decide whether each edit must revalidate so that a shown error can
     * clear.
     */
    public boolean valid;
    private String label;
    /**
     * When true, every keystroke revalidates, so errors appear while the field still has focus
     * instead of only on blur.
     */
    private boolean showErrorWithActiveFocus = false;
    /**
     * Comes from allowErrorMessage. When false, a failing validation leaves the divider and
     * message untouched but still notifies the listener.
     */
    private boolean visibilityError;


    /**
     * XML constructor. No validator, label or listeners are set, so focus and typing do nothing
     * until configure is called.
     */
    public ValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.edit_text_item, this);
        bindViews();
    }

    /**
     * Programmatic constructor that configures at once with no start text. The placeholder
     * argument becomes the label shown on the message line.
     */
    public ValidationEditText(final Context context, AttributeSet attrs, EditTextValidator validator, String title, String placeholder, String hint, boolean allowErrorMessage, final TextValidationListener listener) {
        super(context, attrs);
        setContext(context);
        inflate(context, R.layout.edit_text_item, this);
        bindViews();
        configure(validator, title, placeholder, hint, null, allowErrorMessage, listener);
    }

    /**
     * Called from configure. Each call adds another TextWatcher, while the focus listener is
     * replaced.
     */
    private void setupListeners() {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dividerView.setBackgroundColor(getResources().getColor(R.color.eggplant));
                    // Forwards focus to any click listener set on this layout itself. The listener
                    // from configure is on the inner container, not on this view.
                    callOnClick();
                    if (actionListener != null) {
                        actionListener.onFocusGained();
                    }
                } else {
                    dividerView.setBackgroundColor(getResources().getColor(R.color.babylist_hint));
                    // Validation on blur is what surfaces errors when live validation is off.
                    validate();
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mid-edit validation only happens when live errors are enabled. With it on,
                // validate runs here and again in afterTextChanged on each edit.
                if (showErrorWithActiveFocus) {
                    validate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While an error shows, every edit revalidates so the error clears once the text
                // passes. Otherwise the listener still gets the text, with valid false in this
                // branch.
                if (valid || showErrorWithActiveFocus) {
                    validate();
                } else if (textChangedListener != null) {
                    textChangedListener.onTextValidated(valid, s.toString());
                }
            }
        });
    }

    private void bindViews() {
        editText = findViewById(R.id.editText);
        // A freshly generated id replaces the layout id, so several instances on one screen do not
        // share one EditText id.
        editText.setId(View.generateViewId());
        errorView = findViewById(R.id.tvError);
        dividerView = findViewById(R.id.divider);
        titleView = findViewById(R.id.tvTitle);
        startView = findViewById(R.id.tvStart);
        container = findViewById(R.id.container);
    }

    /**
     * Maps the validator type to keyboard flags. No validator means plain text, and a type without
     * a case leaves the input type unchanged. setEnabled(true) calls this again because
     * setEnabled(false) sets TYPE_NULL.
     */
    private void updateInputType() {
        if (validator == null) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            switch (validator.type) {
                case NAME:
                case FIRST_LAST_NAME: {
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);
                    break;
                }
                case ANY_PASSWORD:
                case PASSWORD: {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // A password input type switches the EditText to a monospace typeface.
                    // Resetting it keeps the font consistent with the other fields.
                    editText.setTypeface(Typeface.DEFAULT);

                    break;
                }
                case URL: {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT);
                    break;
                }
                case EMAIL: {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                    break;
                }
            }
        }
    }

    /**
     * errorFor returns null when the text passes, and any non-null string, even an empty one,
     * counts as an error here. The listener receives true when an error was found, which matches
     * the meaning of the valid field.
     */
    private void validate() {
        String text = editText.getText().toString();
        String error = null;

        if (validator != null) {
            error = validator.errorFor(text);
        }

        if (error != null) {
            // With error messages disabled, the previous divider color and message stay as they
            // were.
            if (visibilityError) {
                updateDividerColor(true);
                showError(true, error);
            }
        } else {
            updateDividerColor(false);
            showError(false, label);
        }

        if (textChangedListener != null) {
            textChangedListener.onTextValidated(error != null, text);
        }
    }

    /**
     * Compares the text, ignoring case, with the cached user's email and stores the match in
     * valid. It returns false without touching valid when no validator is set, and it needs
     * User.cachedUser() to return a user with an email.
     */
    public boolean isCurrentUserEmail() {
        if (validator == null) {
            return false;
        }
        String text = editText.getText().toString();
        valid = User.cachedUser().getEmail().equalsIgnoreCase(text);
        return valid;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Recomputes valid without touching the UI: true when errorFor returns a non-empty message,
     * false for null or "". Unlike validate, an empty error string counts as passing here.
     */
    public boolean refreshValidity() {
        if (validator == null) {
            return false;
        }

        String text = editText.getText().toString();
        valid = (TextUtils.isEmpty(validator.errorFor(text))) ? false : true;

        return valid;
    }

    /**
     * Clears the error state and shows the label again without rerunning the validator.
     */
    public void reset() {
        valid = false;
        updateDividerColor(false);
        showError(false, label);
    }

    /**
     * An error takes priority over focus. Otherwise the eggplant accent marks focus, and the hint
     * color is used when unfocused.
     */
    public void updateDividerColor(boolean error) {
        if (error) {
            dividerView.setBackgroundColor(getResources().getColor(R.color.ruby_red));
        } else {
            if (editText.hasFocus()) {
                dividerView.setBackgroundColor(getResources().getColor(R.color.eggplant));
            } else {
                dividerView.setBackgroundColor(getResources().getColor(R.color.babylist_hint));
            }
        }
    }

    /**
     * The validator must be stored before updateInputType reads its type. showError(false, label)
     * puts the label on the message line and clears valid before any typing.
     */
    public void configure(EditTextValidator validator, String title, String label, String hint, String startTitle, boolean allowErrorMessage, TextValidationListener listener) {
        setTextChangedListener(listener);
        setEditTextValidator(validator);
        setVisibilityError(allowErrorMessage);
        setHint(hint);
        setTitle(title);
        setLabel(label);
        setStartText(startTitle);

        showError(false, label);
        updateInputType();
        setupListeners();

        // Password fields get a show/hide toggle. Its current text, compared with the
        // password_show string, decides which way the next tap switches.
        if (validator != null && (validator.type == EditTextValidator.ValidationType.PASSWORD || validator.type == EditTextValidator.ValidationType.ANY_PASSWORD)) {
            final TextView passwordToggle = findViewById(R.id.tvPasswordShowHide);
            passwordToggle.setVisibility(View.VISIBLE);
            passwordToggle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caret position is saved and restored so toggling visibility keeps the
                    // caret where it was after the input type changes.
                    int cursor = editText.getSelectionEnd();
                    if (passwordToggle.getText().toString().equals(getResources().getString(R.string.password_show))) {
                        passwordToggle.setText(getResources().getString(R.string.password_hide));
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        passwordToggle.setText(getResources().getString(R.string.password_show));
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    editText.setTypeface(Typeface.DEFAULT);
                    editText.setSelection(cursor);
                }
            });
        }

        // Tapping anywhere in the container focuses the field, moves the caret to the end and
        // forces the soft keyboard. Fields made unfocusable by setEnabled(false) ignore the tap.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.isFocusable()) {
                    editText.requestFocus();
                    editText.setSelection(getText().length());

                    InputMethodManager imm =
                            (InputMethodManager) context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                            );
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void configureNoStart(EditTextValidator validator, String title, String label, String hint, boolean allowErrorMessage, TextValidationListener listener) {
        configure(validator, title, label, hint, null, allowErrorMessage, listener);
    }

    public boolean isEditTextFocused() {
        return this.editText.isFocused();
    }

    /**
     * Returns the refreshed valid flag: true when the validator reports a non-empty error, false
     * when it passes or no validator is set.
     */
    public boolean hasError() {
        refreshValidity();
        return valid;
    }

    /**
     * Only the configured action id triggers the callback and consumes the event; other actions
     * fall through to default handling. The label also becomes the content description.
     */
    public void setImeAction(final int imeAction, String label, final OnEditorActionListener listener) {
        this.editText.setImeOptions(imeAction);
        if (label != null) {
            this.editText.setImeActionLabel(label, imeAction);
            this.editText.setContentDescription(label);
        }

        if (listener != null) {
            this.editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == imeAction) {
                        listener.onAction();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setAccentColor(int color) {
        this.startView.setTextColor(color);
        this.editText.setTextColor(color);
        this.dividerView.setBackgroundColor(color);
    }

    public void setActionOnClick(OnFocusGainedListener listener) {
        actionListener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEditTextValidator(EditTextValidator validator) {
        this.validator = validator;
    }

    /**
     * Disabling does not change this layout's own enabled state. The field stays enabled and
     * clickable but unfocusable, with TYPE_NULL, and taps are forwarded through callOnClick to
     * this layout's click listener.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            editText.setEnabled(true);
            editText.setClickable(true);
            editText.setFocusable(false);
            editText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callOnClick();
                }
            });
            editText.setTextColor(getResources().getColor(R.color.babylist_hint));
            editText.setInputType(InputType.TYPE_NULL);
            titleView.setTextColor(getResources().getColor(R.color.babylist_hint));
        } else {
            // Re-enabling restores focusability and the validator's input type. The click listener
            // added while disabled stays on editText.
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setTextColor(Color.BLACK);
            titleView.setTextColor(getResources().getColor(R.color.babylist_label));
            updateInputType();
            editText.requestLayout();
        }
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShowErrorWithActiveFocus(boolean showErrorWithActiveFocus) {
        this.showErrorWithActiveFocus = showErrorWithActiveFocus;
    }

    public void setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
        editText.requestLayout();
    }

    public void setStartText(String startText) {
        startView.setText(startText);
    }

    /**
     * Moves the caret to the end. Setting text also fires the TextWatcher, which may validate.
     */
    public void setText(String text) {
        editText.setText(text);
        if (text != null) {
            editText.setSelection(text.length());
        }
    }

    public void setTextChangedListener(TextValidationListener listener) {
        this.textChangedListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setVisibilityError(boolean visibilityError) {
        this.visibilityError = visibilityError;
    }

    public void setTitleColor(int colorId) {
        titleView.setTextColor(colorId);
    }

    /**
     * Styles the line as a red error or an italic label and sets valid to the error flag, so every
     * call overwrites valid.
     */
    public void showError(boolean error, String text) {
        if (error) {
            errorView.setTextColor(getResources().getColor(R.color.ruby_red));
            errorView.setTextAppearance(context, R.style.babylistMediumFont);
        } else {
            errorView.setTextColor(getResources().getColor(R.color.babylist_label));
            errorView.setTextAppearance(context, R.style.babylistItalicFont);

        }
        errorView.setText(text);
        valid = error ? true : false;
    }

    /**
     * In validate the boolean is true when an error was found. The text watcher's non-validating
     * path always passes false.
     */
    public interface TextValidationListener {
        void onTextValidated(boolean valid, String text);
    }

    public interface OnEditorActionListener {
        void onAction();
    }

    public interface OnFocusGainedListener {
        void onFocusGained();
    }
}

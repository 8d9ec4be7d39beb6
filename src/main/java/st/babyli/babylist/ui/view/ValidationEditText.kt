/*
 * A labelled text field that inflates its own layout, checks its text with an optional Validator
 * and shows errors through the label colour and an underline. Construction calls bindViews, which
 * fills the binding, and setup then stores the validator, texts and flags, picks the keyboard type
 * and attaches the focus, text, password-toggle and root click listeners. Edits reach
 * refreshValidation through the watcher only after an error has been recorded in hasError, so the
 * field stays quiet until something (validate, updateLabel or setError) marks it invalid. Every
 * other member reads binding, so bindViews must succeed before any of them is used.
 */
package st.babyli.babylist.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.R
import unnamed.DisabledClickListener
import unnamed.EditorActionDispatcher
import unnamed.FocusChangeListener
import unnamed.PasswordToggleListener
import unnamed.Assertions
import unnamed.RootClickListener
import unnamed.Validator
import unnamed.ValidationEditTextBinding
import unnamed.ViewFinder

class ValidationEditText : LinearLayout {
    /**
     * Set only when every required view is found in bindViews; it stays unset otherwise, and any
     * later access then throws.
     */
    internal lateinit var binding: ValidationEditTextBinding
    private var validator: Validator? = null
    private var label: String? = null
    /**
     * Read by the text watcher: while true, each edit triggers a full revalidation instead of a
     * plain text callback.
     */
    internal var hasError: Boolean = false
    /**
     * When false, refreshValidation never paints the error state, though it still clears it for
     * valid text.
     */
    private var visibilityError: Boolean = false
    internal var textChangedListener: TextChangeListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bindViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bindViews()
    }

    constructor(context: Context?) : super(context) {
        bindViews()
    }

    /**
     * Same as the next constructor but without prefix text (setup receives null for it).
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        editTextValidator: Validator?,
        title: String?,
        label: String?,
        hint: String?,
        isVisibilityError: Boolean,
        listener: TextChangeListener?
    ) : super(context, attrs) {
        bindViews()
        setup(
            editTextValidator,
            title,
            label,
            hint,
            null,
            isVisibilityError,
            listener
        )
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        editTextValidator: Validator?,
        title: String?,
        label: String?,
        hint: String?,
        startText: String?,
        isVisibilityError: Boolean,
        listener: TextChangeListener?
    ) : super(context, attrs) {
        bindViews()
        setup(
            editTextValidator,
            title,
            label,
            hint,
            startText,
            isVisibilityError,
            listener
        )
    }

    private fun setEditTextValidator(editTextValidator: Validator?) {
        validator = editTextValidator
    }

    private fun setHint(hint: String?) {
        binding.editText.hint = hint
    }

    private fun setLabel(label: String?) {
        this.label = label
    }

    private fun setStartText(text: String?) {
        binding.prefixView.text = text
    }

    private fun setTextChangedListener(textChangeListener: TextChangeListener?) {
        this.textChangedListener = textChangeListener
    }

    /**
     * Returns true when the validator reports a non-empty message, i.e. true means invalid, and
     * stores that in hasError; with no validator it returns false and leaves hasError as it was.
     */
    fun validate(): Boolean {
        if (validator == null) {
            return false
        }
        val text = binding.editText.text?.toString()
        val error: String? = validator?.validate(text)
        hasError = !TextUtils.isEmpty(error)
        return hasError
    }

    /**
     * Colour precedence is error, then focus, then idle: an errored field stays red even while
     * focused.
     */
    fun updateBackground(isError: Boolean) {
        if (isError) {
            binding.underline.setBackgroundColor(context.getColor(R.color.errorColor))
        } else if (binding.editText.hasFocus()) {
            binding.underline.setBackgroundColor(context.getColor(R.color.primaryColor))
        } else {
            binding.underline.setBackgroundColor(context.getColor(R.color.hintColor))
        }
    }

    /**
     * Looks the required views up one by one and builds the binding only if all are present; the
     * first missing one is named in the failure message.
     */
    fun bindViews() {
        val root =
            LayoutInflater.from(context).inflate(R.layout.cr_validation_edit_text, this, false)
        addView(root)
        // Tracks which required view is looked up, for the error message
        var missingId = R.id.underline
        val underline = ViewFinder.find(root, R.id.underline)
        if (underline != null) {
            missingId = R.id.editText
            val editText = ViewFinder.find(root, R.id.editText) as EditText?
            if (editText != null) {
                missingId = R.id.inputContainer
                // The input container is required to exist but is not kept in the binding.
                if (ViewFinder.find(root, R.id.inputContainer) as LinearLayout? != null) {
                    missingId = R.id.labelView
                    val labelView = ViewFinder.find(root, R.id.labelView) as MaterialTextView?
                    if (labelView != null) {
                        missingId = R.id.passwordToggle
                        val passwordToggle =
                            ViewFinder.find(root, R.id.passwordToggle) as MaterialTextView?
                        if (passwordToggle != null) {
                            missingId = R.id.prefixView
                            val prefixView =
                                ViewFinder.find(root, R.id.prefixView) as MaterialTextView?
                            if (prefixView != null) {
                                missingId = R.id.titleView
                                val titleView =
                                    ViewFinder.find(root, R.id.titleView) as MaterialTextView?
                                if (titleView != null) {
                                    binding = ValidationEditTextBinding(
                                        root as ConstraintLayout,
                                        underline,
                                        editText,
                                        labelView,
                                        passwordToggle,
                                        prefixView,
                                        titleView,
                                    )
                                    // Gives each instance's input a distinct ID instead of the
                                    // layout's shared R.id.editText, so several fields in one
                                    // screen do not clash.
                                    editText.id = View.generateViewId()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        Assertions.fail(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    /**
     * Order matters: the validator is stored before updateInputType and the password check read
     * it, and the label is stored before updateLabel shows it in its normal style.
     */
    fun setup(
        editTextValidator: Validator?,
        title: String?,
        label: String?,
        hint: String?,
        startText: String?,
        showError: Boolean,
        textChangedListener: TextChangeListener?
    ) {
        setTextChangedListener(textChangedListener)
        setEditTextValidator(editTextValidator)
        setVisibilityError(showError)
        setHint(hint)
        setTitle(title)
        setLabel(label)
        setStartText(startText)
        updateLabel(label, false)
        updateInputType()

        binding.editText.onFocusChangeListener = FocusChangeListener(this)
        binding.editText.addTextChangedListener(ValidationEditTextWatcher(this))

        // The toggle is shown only for the three password kinds; for any other type, or no
        // validator, it keeps the layout's visibility.
        val isPassword = validator?.type == Validator.ValidationType.PASSWORD ||
                validator?.type == Validator.ValidationType.ANY_PASSWORD ||
                validator?.type == Validator.ValidationType.REGISTRY_PASSWORD
        if (validator != null && isPassword) {
            binding.passwordToggle.visibility = View.VISIBLE
            binding.passwordToggle.setOnClickListener(PasswordToggleListener(this))
        }

        binding.root.setOnClickListener(
            RootClickListener(this)
        )
    }

    /**
     * With no validator, the null type falls to the plain-text branch.
     */
    fun updateInputType() {
        val localEdit: EditText = binding.editText
        // Branches on the kind of value the validator checks
        when (validator?.type) {
            Validator.ValidationType.EMAIL -> {
                localEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // Autofill hints and importance exist only from API 26, so older devices just get
                // the input type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localEdit.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
                    localEdit.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                }
            }

            Validator.ValidationType.NAME, Validator.ValidationType.FIRST_LAST_NAME -> {
                localEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }

            Validator.ValidationType.PASSWORD, Validator.ValidationType.ANY_PASSWORD,
            Validator.ValidationType.REGISTRY_PASSWORD -> {
                localEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Resets the typeface, which the password variation would otherwise change.
                localEdit.typeface = Typeface.DEFAULT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localEdit.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
                    localEdit.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                }
            }

            Validator.ValidationType.URL -> {
                localEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_URI
            }

            else -> {
                localEdit.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    /**
     * The label, when given, is used both as the IME button text and as the field's content
     * description.
     */
    fun setImeAction(imeAction: Int, label: String?, actionCallback: ImeActionCallback) {
        binding.editText.imeOptions = imeAction
        if (label != null) {
            binding.editText.setImeActionLabel(label, imeAction)
            binding.editText.contentDescription = label
        }
        binding.editText.setOnEditorActionListener(
            EditorActionDispatcher(
                imeAction,
                actionCallback
            )
        )
    }

    /**
     * Applies one colour to prefix, text and underline; the next updateBackground call replaces
     * the underline colour.
     */
    fun setTextColor(color: Int) {
        binding.prefixView.setTextColor(color)
        binding.editText.setTextColor(color)
        binding.underline.setBackgroundColor(color)
    }

    val editText: EditText
        get() {
            return binding.editText
        }

    var text: String
        get() {
            // Falls back to an empty string when the field holds no Editable.
            return binding.editText.text?.toString() ?: ""
        }
        set(text) {
            binding.editText.setText(text)
            // Puts the cursor after the new text, e.g. "abc" leaves it at index 3.
            binding.editText.setSelection(text.length)
        }

    /**
     * Besides restyling, this writes hasError, so calling it with isError = false stops the
     * watcher from revalidating on each edit.
     */
    fun updateLabel(label: String?, isError: Boolean) {
        if (isError) {
            binding.labelView.setTextColor(context.getColor(R.color.errorColor))
            binding.labelView.setTextAppearance(context, R.style.TextAppearance_CR_Small_Medium)
        } else {
            binding.labelView.setTextColor(context.getColor(R.color.labelColor))
            binding.labelView.setTextAppearance(context, R.style.TextAppearance_CR_Small_Regular)
        }
        binding.labelView.text = label
        hasError = isError
    }

    /**
     * Any non-null message counts as an error here; with no validator the result is null and the
     * field is shown as valid with its stored label.
     */
    fun refreshValidation() {
        val text = binding.editText.text?.toString()
        val errorMessage: String? =
            validator?.validate(text)
        // If the text is invalid but errors are hidden, neither the visuals nor hasError change.
        if (errorMessage != null) {
            if (visibilityError) {
                updateBackground(true)
                updateLabel(errorMessage, true)
            }
        } else {
            updateBackground(false)
            updateLabel(label, false)
        }
        // Called in every case, after the visual update, so the listener sees the same text that
        // was just validated.
        textChangedListener?.onTextChange(text)
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The input stays enabled and clickable so taps reach DisabledClickListener, while losing
        // focus and TYPE_NULL keep the keyboard from opening.
        if (!isEnabled) {
            binding.editText.isEnabled = true
            binding.editText.isClickable = true
            binding.editText.isFocusable = false
            binding.editText.setOnClickListener(DisabledClickListener(this))
            binding.editText.setTextColor(context.getColor(R.color.hintColor))
            binding.editText.inputType = InputType.TYPE_NULL
            binding.titleView.setTextColor(context.getColor(R.color.hintColor))
        } else {
            binding.editText.isEnabled = true
            binding.editText.isFocusable = true
            binding.editText.isFocusableInTouchMode = true
            binding.editText.setTextColor(Color.BLACK)
            binding.titleView.setTextColor(context.getColor(R.color.labelColor))
            // Restores the validator-based input type that TYPE_NULL replaced in the disabled
            // branch.
            updateInputType()
            binding.editText.requestLayout()
        }
    }

    /**
     * Changes only the flag the watcher reads; colours and label are not updated.
     */
    fun setError(hasError: Boolean) {
        this.hasError = hasError
    }

    fun setSingleLine(isSingleLine: Boolean) {
        binding.editText.setSingleLine(isSingleLine)
        binding.editText.requestLayout()
    }

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }

    fun setVisibilityError(isVisibilityError: Boolean) {
        visibilityError = isVisibilityError
    }

    /**
     * Receives the current text after edits or revalidation; the text may be null when the
     * watcher's Editable is null.
     */
    fun interface TextChangeListener {
        fun onTextChange(text: String?)
    }

    fun interface ImeActionCallback {
        fun onImeAction()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}

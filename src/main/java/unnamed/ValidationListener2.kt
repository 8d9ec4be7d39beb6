package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

/**
 * Text change listener that triggers validation refresh.
 */
internal class ValidationRefreshListener(
    private val home: ValidatingForm,
) : ValidationEditText.TextChangeListener {
    override fun onTextChange(text: String?) {
        // Every change, including null text, triggers refreshValidation.
        home.refreshValidation()
    }
}

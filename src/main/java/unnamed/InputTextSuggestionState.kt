/*
 * Holds one flag, whether the input method editor committed the text, with value equality, so
 * equal flags give equal objects and equal hash codes.
 */
package unnamed

internal class InputTextSuggestionState(
    val isCommittedByInputMethodEditor: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputTextSuggestionState) return false
        return isCommittedByInputMethodEditor == other.isCommittedByInputMethodEditor
    }

    override fun hashCode(): Int = isCommittedByInputMethodEditor.hashCode() * 31

    override fun toString(): String =
        "InputTextSuggestionState(isCommittedByInputMethodEditor=$isCommittedByInputMethodEditor)"
}

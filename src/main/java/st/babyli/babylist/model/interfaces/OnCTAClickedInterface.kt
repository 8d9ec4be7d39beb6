/*
 * Callback pair that separates a primary click from an edit click.
 */
package st.babyli.babylist.model.interfaces

interface OnCTAClickedInterface {
    fun onClicked()
    fun onEditClicked()
}

/*
 * Single callback a component implements to handle a back press.
 */
package st.babyli.babylist.model.interfaces

interface OnBackListener {
    fun onBackPressed()
}

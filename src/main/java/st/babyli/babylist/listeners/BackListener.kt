package st.babyli.babylist.listeners

/** Hears the back key that closes the keyboard of a text field. */
fun interface BackListener {
    fun onBack()
}

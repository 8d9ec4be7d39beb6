package st.babyli.babylist.model.interfaces

/**
 * Generic label to be used to populate lists elements in the UI.
 */
interface Listable {
    /**
     * Text shown for the list element; each implementation chooses its source.
     */
    val label: String
}

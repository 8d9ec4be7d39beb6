package st.babyli.babylist.helpers

/** Something shown in a list by its [label] (the country list, registry categories). */
interface Labeled {
    val label: String
}

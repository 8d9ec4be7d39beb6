package st.babyli.babylist.feature.featureflags

interface IFlag {
    // Field name of the flag in the flags JSON.
    val key: String

    val description: String

    /**
     * When false, parsing returns the cached flag and never reads the JSON.
     */
    val isLDFlag: Boolean

    val context: FlagContext
}

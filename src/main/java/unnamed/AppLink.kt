package unnamed

/** A link the unified search opens by what it points at: a registry, or a guide with its title. */
sealed interface AppLink {
    val url: String

    data class Registry(override val url: String) : AppLink

    data class Guide(override val url: String, val title: String) : AppLink
}

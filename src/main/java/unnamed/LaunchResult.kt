package unnamed

/**
 * What a registry flow launched for its result ended with. Success: it created a registry, which
 * the registry home then opens. Failure: anything else, either the flow was left without a result
 * or it only switched to another registry, which [registry] then names.
 */
data class LaunchResult(
    val status: Status,
    val registry: RegistryItem? = null,
) {
    enum class Status { Success, Failure }
}

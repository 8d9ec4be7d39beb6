package unnamed

/**
 * Every field is nullable with a null default, so any may be absent.
 */
data class ErrorResponse(
    @JsonKey("fields") val fields: JsonElement2? = null,
    @JsonKey("message") val message: String? = null,
    @JsonKey("meta") val meta: ErrorMeta? = null,
    @JsonKey("title") val title: String? = null
) {
    override fun toString(): String =
        "Error(fields=$fields, message=$message, meta=$meta, title=$title)"
}

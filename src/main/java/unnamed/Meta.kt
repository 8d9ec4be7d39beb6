/*
 * Error metadata read from JSON fields, and each field defaults to null.
 */
package unnamed

internal data class Meta(
    @field:JsonField("code") private val code: Int? = null,
    @field:JsonField("error_message") val errorMessage: String? = null,
    @field:JsonField("error_title") private val errorTitle: String? = null
)

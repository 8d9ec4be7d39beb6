/*
 * Holds one dropdown choice, an integer value and its label, with equality comparing both.
 */
package unnamed

data class DropdownOption(
    val value: Int,
    val label: String
)

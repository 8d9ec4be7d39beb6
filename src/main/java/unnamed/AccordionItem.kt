/*
 * Holds one accordion entry's title and its body text.
 */
package unnamed

data class AccordionItem(
    val title: String,
    val body: String
)

/*
 * Contract for objects that expose a required label and an optional hint that may be null.
 */
package unnamed

interface LabelProvider {
    val label: String
    val hint: String?
}

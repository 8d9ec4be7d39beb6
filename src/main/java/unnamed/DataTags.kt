/*
 * Holds one shared log tag named "Data", exposed to Java as a static field.
 */
package unnamed

object DataTags {
    @JvmField
    val dataTag = LogHolder.createTag("Data")
}

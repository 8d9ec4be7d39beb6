/*
 * Holds the runtime's available processor count, read once when the object is first initialized.
 */
package unnamed

object ProcessorInfo {
    @JvmField
    val PROCESSOR_COUNT = Runtime.getRuntime()
        .availableProcessors()
}

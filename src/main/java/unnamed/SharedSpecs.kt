/*
 * Holds one shared default spec, created once on first access to the object.
 */
package unnamed

internal object SharedSpecs {
    val defaultSpec = Couple(-1571925823, false, SharedSpecContent(1))
}

/*
 * Empty marker interface marked deprecated, so every use draws a warning.
 */
package unnamed

@Deprecated("Do not use")
interface LegacyMarker

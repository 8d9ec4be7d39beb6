/*
 * ButtonVariant is only another name for ButtonStyle, so either name fits.
 */
package unnamed

typealias ButtonVariant = ButtonStyle

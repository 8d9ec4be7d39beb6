/*
 * A no-argument function type whose result may be null.
 */
package unnamed

interface ObjectSupplier : () -> Any?

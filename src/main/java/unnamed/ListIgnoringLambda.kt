/*
 * Accepts any list and does nothing with it.
 */
package unnamed

internal val ListIgnoringLambda: (List<*>) -> Unit = { _ -> }

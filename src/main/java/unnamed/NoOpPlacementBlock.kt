/*
 * A shared placement block with an empty body, so running it places nothing.
 */
package unnamed

val NoOpPlacementBlock: LayoutPlaceable.Placement.() -> Unit = {}

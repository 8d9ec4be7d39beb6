/*
 * A NodeProvider that also exposes the sheet state as a DetachableNode.
 */
package unnamed

internal interface SheetStateProvider : NodeProvider {

  val sheetState: DetachableNode
}

/*
 * Open subclass of BaseDialogView that adds no members of its own.
 */
package unnamed

open class ContentBase2 : BaseDialogView()

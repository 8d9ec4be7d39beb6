/*
 * Dismisses the wrapped sheet, then tells its controller it was dismissed.
 */
package unnamed

class DismissDialogListener(
    val dialog: ModalSheetWrapper
) : DisposableAction {

    override fun onDismiss() {
        dialog.dismiss()
        dialog.controller.onDismissed()
    }
}

/*
 * Lets code refer to BLAlertDialogOverlay as AlertDialogOverlay; both denote one type.
 */
package unnamed

typealias AlertDialogOverlay = BLAlertDialogOverlay

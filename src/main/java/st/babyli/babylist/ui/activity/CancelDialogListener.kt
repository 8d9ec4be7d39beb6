/*
 * Exposes unnamed's CancelDialogListener to this package under the same name.
 */
package st.babyli.babylist.ui.activity

typealias CancelDialogListener = unnamed.CancelDialogListener

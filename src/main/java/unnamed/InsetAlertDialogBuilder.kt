package unnamed

typealias InsetAlertDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder

package dialog

typealias AppDialogBuilder = androidx.appcompat.app.AlertDialog.Builder

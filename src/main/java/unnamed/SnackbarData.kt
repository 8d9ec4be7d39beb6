package unnamed

/**
 * Used to represent the content of a snackbar.
 *
 * @param message text to be shown inside the Snackbar
 * @param actionLabel optional action label to show as button in the Snackbar
 * @param withDismissAction whether to show a dismiss action in the Snackbar
 */
class SnackbarData(
  val message: String,
  val actionLabel: String?,
  val withDismissAction: Boolean
) {
  // Bit 2 drops the action label, bit 4 turns the dismiss action off.
  constructor(message: String, flags: Int) : this(
    message,
    if ((flags and 2) != 0) null else "Got it!",
    (flags and 4) == 0
  )

  /**
   * All three fields decide equality, and hashCode uses the same fields, so equal objects hash
   * alike.
   */
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is SnackbarData -> false
    message != other.message -> false
    actionLabel != other.actionLabel -> false
    else -> withDismissAction == other.withDismissAction
  }

  override fun hashCode(): Int {
    var result = message.hashCode()
    // A null actionLabel adds 0 to the hash.
    result = 31 * result + (actionLabel?.hashCode() ?: 0)
    result = 31 * result + withDismissAction.hashCode()
    return result
  }

  override fun toString(): String {
    // The printed name is BasicSnackbarData, not the class name.
    return "BasicSnackbarData(" +
      "message=$message" +
      ", actionLabel=$actionLabel" +
      ", withDismissAction=$withDismissAction" +
      ")"
  }
}

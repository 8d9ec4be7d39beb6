package unnamed

/** Password requirements validation state. */
data class PasswordRequirements(
  val hasMinLength: Boolean,
  val hasLetter: Boolean,
  val hasNumber: Boolean,
  val hasModerateStrength: Boolean
)

package st.babyli.babylist.model.registry

/**
 * @property id String - the id of the setup goal.
 * @property text String
 * @property actionText String
 * @property isCompleted Boolean
 */
data class SetupGoal(
    val id: String,
    val text: String = "",
    val actionText: String = "",
    val isCompleted: Boolean = false,
) {
  /**
   * True only when id equals one of the Type values, so goals with other ids count as unsupported.
   */
  val isSupported: Boolean
    get() = Type.entries.map { it.value }.contains(id)

  enum class Type(val value: String) {
    // These strings are compared against SetupGoal.id, so renaming one stops that goal from
    // matching.
    ADDED_EXTERNAL_REGISTRY("externalRegistry"),
    ADDED_SHOWER_DETAILS("eventDetails"),
    ARRIVAL_DATE("arrivalDate"),
    INVITED_PARTNER("invitedPartner"),
    ORDERED_INSERT_CARDS("insertCards"),
    PERSONALIZED_REGISTRY("personalizeRegistry"),
    SHIPPING_ADDRESS("shippingAddress");

    companion object {
      /**
       * Returns null instead of throwing when no entry matches.
       */
      fun from(value: String) = entries.find { it.value == value }
    }
  }
}

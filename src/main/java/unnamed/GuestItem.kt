/*
 * An immutable guest entry with value equality: id, name, initial and party size.
 */
package unnamed

data class GuestItem(val id: String, val name: String, val initial: String, val partySize: Int)

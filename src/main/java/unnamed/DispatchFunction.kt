/*
 * Function object whose kind chooses one of three conversions. It returns the TV or platform
 * behavior based on a device feature, extracts a contact row's key, or rebuilds a SelectionState
 * from a saved two-element list.
 */
package unnamed

import android.content.Context

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen

class Provider8(
    val kind: Int
) : (Any?) -> Any? {

    // The kind selects which of the three functions runs.
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The leanback system feature is how Android marks TV devices, so its presence
                // selects TvBehavior.
                if (!((input as LocalReader).read(AndroidLocals.context) as Context).packageManager
                        .hasSystemFeature("android.software.leanback")) {
                    PlatformBehavior.Default
                } else {
                    TvBehavior.Default
                }
            }
            1 -> {
                val row = input as InviteContactsScreen.ContactRow
                row.contact.key
            }
            else -> {
                // The list is expected to hold the saved index at position 0 and a Boolean flag at
                // position 1.
                val list = input as List<*>
                val first = list[0]
                val saver = Savers.selectionSaver
                // A first element of false or null is not passed to the selection saver.
                val restored = if (first == false || first == null) {
                    null
                } else {
                    saver.restore.invoke(first) as SelectionState.Index
                }
                val index = restored!!.value
                val flag = list[1] as Boolean?
                SelectionState(index, flag!!)
            }
        }
    }
}

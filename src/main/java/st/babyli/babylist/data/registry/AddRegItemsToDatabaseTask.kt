/*
 * Writes every reservation attached to the given registry items into the local database through
 * the registry, each tagged with its owning item's id.
 */
package st.babyli.babylist.data.registry

import st.babyli.babylist.data.models.RegItem

internal class AddRegItemsToDatabaseTask(private val registry:Registry, private val regItems:List<RegItem>) {
    fun run() {
        val reservations: MutableList<RegItem> = ArrayList()
        for (item in regItems) {
            // Items whose reservations are null or empty are skipped, so they add nothing.
            if (item.reservations != null && item.reservations!!.isNotEmpty()) {
                reservations.add(item)
            }
        }
        for (item in reservations) {
            if (item.reservations != null) {
                for (reservation in item.reservations!!) {
                    registry.addReservationToDatabase(reservation, item.id)
                }
            }
        }
    }

}

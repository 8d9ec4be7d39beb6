/*
 * Immutable shower state; updateShower returns a modified copy instead of changing this one.
 */
package st.babyli.babylist.model.registry

data class ShowerInfo(
    val havingShower: Boolean = false,
    val showers: List<Shower> = emptyList(),
) {
    fun updateShower(shower: Shower): ShowerInfo {
        // A null id replaces the whole list; otherwise any same-id entry is dropped and this
        // shower is appended last.
        val updateShowers = if (shower.id == null) {
            listOf(shower)
        } else {
            showers.filter { it.id != shower.id } + shower
        }

        return copy(
            havingShower = updateShowers.isNotEmpty(),
            showers = updateShowers.toList(),
        )
    }
}

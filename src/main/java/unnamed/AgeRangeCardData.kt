/*
 * Holds two resource ids and an AdoptionAge; as a data class it compares by value.
 */
package unnamed

data class AgeRangeCardData(
    val fullTextResId: Int,
    val innerTextResId: Int,
    val adoptionAge: AdoptionAge,
)

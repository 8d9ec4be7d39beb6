/*
 * Pairs the affinity of a selection's start with that of its end.
 */
package unnamed

data class SelectionWedgeAffinity(
    val startAffinity: Affinity,
    val endAffinity: Affinity
)

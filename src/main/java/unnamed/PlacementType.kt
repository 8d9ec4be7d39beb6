package unnamed

/**
 * The placement units the app shows, each under the unit id the placements answer names it by.
 */
enum class PlacementType(val unitId: String) {
    Banner("unit-eaf8869b"),
    Interstitial("unit-55b759c7"),
    ImageBanner("unit-5afce77b");

    companion object {
        val allUnits: List<PlacementType> = entries
    }
}

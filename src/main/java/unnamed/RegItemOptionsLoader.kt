package unnamed

/**
 * Where the item details' option toggles and text fields look up an item's external registry:
 * the home items (their choose-your-adventure external registries) and whether the user is in
 * that experiment.
 */
class RegItemOptionsLoader(
    val registryLoader: HomeItemsLoader,
    val eligibility: AdventureEligibility,
)

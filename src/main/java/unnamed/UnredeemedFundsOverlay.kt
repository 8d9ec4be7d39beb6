package unnamed

/** The group gift funds overlay under the name the registry screen uses (see [UnredeemedGroupGiftFundsOverlay]). */
typealias UnredeemedFundsOverlay = UnredeemedGroupGiftFundsOverlay

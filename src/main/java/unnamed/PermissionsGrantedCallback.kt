package unnamed

// Launches the image capture once every requested permission has been granted.
class PermissionsGrantedCallback(
  private val reviewMediaDialogFragment: ReviewMediaDialogFragment,
) : ValueConsumer<Map<String, Boolean>> {
  override fun accept(result: Map<String, Boolean>) {
    // An empty result counts as granted. A single denied permission skips the capture.
    if (result.keys.all { result[it] == true }) {
      reviewMediaDialogFragment.capturedImageResult.onResult(reviewMediaDialogFragment.catalogItemId)
    }
  }
}

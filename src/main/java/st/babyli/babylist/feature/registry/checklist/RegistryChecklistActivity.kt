package st.babyli.babylist.feature.registry.checklist

import destination.WebDestination
import kotlinx.coroutines.runBlocking
import navigation.ActivityNavigator

// Fetches the checklist PDF and opens it when a location for it comes back.
fun RegistryChecklistActivity.openChecklistPdf() {
  // Blocks the calling thread until the URL lookup returns; if the URL is null, nothing is opened.
  runBlocking<Unit> {
    documentLoader.getDocumentUrl(
      documentName = "baby-registry-checklist.pdf"
    )?.let { url ->
      ActivityNavigator(activity = this@openChecklistPdf).navigate(
        destination = WebDestination(url = url),
        extras = null
      )
    }
  }
}
